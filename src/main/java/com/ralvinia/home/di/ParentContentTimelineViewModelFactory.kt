/*
 * Creates a ParentContentTimelineViewModel for Koin from two use cases resolved in the scope, a
 * category use case and a data source factory use case, without reading the parameters.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.parentContent.ParentContentTimelineViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ParentContentTimelineViewModelFactory  : Function2<Scope, ParametersHolder, ParentContentTimelineViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ParentContentTimelineViewModel =
        ParentContentTimelineViewModel(
            getParentContentCategoryUseCase = scope.get(),
            getParentContentDataSourceFactoryUseCase = scope.get(),
        )
}
