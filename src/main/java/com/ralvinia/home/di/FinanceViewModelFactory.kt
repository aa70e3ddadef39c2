/*
 * Koin definition that creates a FinanceViewModel by pulling its two dependencies from the scope
 * by type; parameters passed in are never read.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.finance.FinanceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FinanceViewModelFactory :
    Function2<Scope, ParametersHolder, FinanceViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): FinanceViewModel = FinanceViewModel(scope.get(), scope.get())
}
