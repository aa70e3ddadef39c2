/*
 * Creates a ServiceListViewModel for Koin without dependencies, ignoring both the scope and the
 * parameters it is given.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.general.ServiceListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ServiceListViewModelFactory :
    Function2<Scope, ParametersHolder, ServiceListViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): ServiceListViewModel = ServiceListViewModel()
}
