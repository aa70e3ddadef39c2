package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.attendanceverification.AttendanceVerificationViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AttendanceVerificationViewModelDefinition : Lambda<AttendanceVerificationViewModel>(2),
    Function2<Scope, ParametersHolder, AttendanceVerificationViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): AttendanceVerificationViewModel {
        // Each unnamed get() is resolved by its matching constructor parameter's type, so this
        // order must follow the constructor's.
        return AttendanceVerificationViewModel(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}
