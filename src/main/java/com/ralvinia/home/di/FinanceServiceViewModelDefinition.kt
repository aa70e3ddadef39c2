package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.finance.FinanceServiceViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The finance and parent guardian use cases come from the scope by type, and p2 is unused.
 */
internal object FinanceServiceViewModelDefinition:
    Lambda<FinanceServiceViewModel>(2), Function2<Scope, ParametersHolder, FinanceServiceViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FinanceServiceViewModel {
        return FinanceServiceViewModel(
            getServiceFinancesUseCase = p1.get(),
            getParentGuardianObjectUseCase = p1.get(),
        )
    }
}
