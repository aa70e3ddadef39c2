package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.finance.FinanceServiceViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The finance and parent guardian use cases come from the scope by type, and the parameters are unused.
 */
internal object FinanceServiceViewModelDefinition:
    Lambda<FinanceServiceViewModel>(2), Function2<Scope, ParametersHolder, FinanceServiceViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FinanceServiceViewModel {
        return FinanceServiceViewModel(
            getServiceFinancesUseCase = scope.get(),
            getParentGuardianObjectUseCase = scope.get(),
        )
    }
}
