/*
 * Creates an AttendanceViewModel for Koin; the view model takes no dependencies, so neither the
 * scope nor the parameters holder is used.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.attendance.AttendanceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AttendanceViewModelFactory : Function2<Scope, ParametersHolder, AttendanceViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AttendanceViewModel =
        AttendanceViewModel()
}
