/*
 * Creates a ForgotPasswordViewModel for Koin, resolving its single reset-password use case from
 * the scope and leaving the parameters unread.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.login.ForgotPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ForgotPasswordViewModelFactory : Function2<Scope, ParametersHolder, ForgotPasswordViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ForgotPasswordViewModel =
        ForgotPasswordViewModel(
            resetPasswordUseCase = scope.get()
        )
}
