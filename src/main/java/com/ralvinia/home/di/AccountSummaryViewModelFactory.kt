/*
 * Builds an AccountSummaryViewModel for Koin by resolving both constructor arguments from the
 * given scope by their inferred types, ignoring the parameters holder.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.finance.AccountSummaryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountSummaryViewModelFactory :
    Function2<Scope, ParametersHolder, AccountSummaryViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): AccountSummaryViewModel = AccountSummaryViewModel(scope.get(), scope.get())
}
