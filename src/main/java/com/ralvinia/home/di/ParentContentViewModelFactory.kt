/*
 * Creates a ParentContentViewModel for Koin; its one dependency, passed as getParentContentById,
 * is resolved from the scope by type, and the parameters are ignored.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.parentContent.ParentContentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ParentContentViewModelFactory : Function2<Scope, ParametersHolder, ParentContentViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ParentContentViewModel =
        ParentContentViewModel(
            getParentContentById = scope.get(),
        )
}
