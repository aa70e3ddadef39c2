/*
 * Koin factory for HubGuestViewModel that resolves its three constructor dependencies from the
 * scope by type and leaves the parameters holder unused.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.guest.HubGuestViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HubGuestViewModelFactory :
    Function2<Scope, ParametersHolder, HubGuestViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): HubGuestViewModel = HubGuestViewModel(scope.get(), scope.get(), scope.get())
}
