/*
 * Builds an AttendanceVerificationViewModel for Koin, filling all four constructor arguments from
 * the scope and never reading the call-site parameters.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.attendanceverification.AttendanceVerificationViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda of arity 2 plus Function2<Scope, ParametersHolder, T> matches Koin's definition shape,
 * Scope.(ParametersHolder) -> T.
 */
internal object AttendanceVerificationViewModelDefinition : Lambda<AttendanceVerificationViewModel>(2),
    Function2<Scope, ParametersHolder, AttendanceVerificationViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AttendanceVerificationViewModel {
        // Arguments are positional, and each get() looks up the type of the constructor parameter
        // it fills.
        return AttendanceVerificationViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
