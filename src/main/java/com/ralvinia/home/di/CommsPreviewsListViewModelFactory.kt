/*
 * Creates a CommsPreviewsListViewModel for Koin from two use cases resolved in the scope, one of
 * them a data source factory use case; the parameters holder is ignored.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.commscenter.CommsPreviewsListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommsPreviewsListViewModelFactory: Function2<Scope, ParametersHolder, CommsPreviewsListViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CommsPreviewsListViewModel =
        CommsPreviewsListViewModel(
            getCommsCenterPreviewsDataSourceFactoryUseCase = scope.get(),
            getParentGuardianValueUseCase = scope.get(),
        )
}
