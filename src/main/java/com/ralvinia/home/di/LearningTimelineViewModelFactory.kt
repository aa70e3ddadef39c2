/*
 * Creates a LearningTimelineViewModel for Koin, pulling eight use cases from the scope in argument
 * order and ignoring the parameters holder.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.learning.LearningTimelineViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LearningTimelineViewModelFactory : Function2<Scope, ParametersHolder, LearningTimelineViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LearningTimelineViewModel =
        LearningTimelineViewModel(
            getLearningDocumentsUseCase = scope.get(),
            getLearningContentCategoriesAssetsUseCase = scope.get(),
            getDownloadProgressUseCase = scope.get(),
            retryDownloadMediaItemsUseCase = scope.get(),
            discardFailedDownloadUseCase = scope.get(),
            getParentGuardianObjectUseCase = scope.get(),
            getCurrentUserUseCase = scope.get(),
            getHealthEventsCountUseCase = scope.get(),
        )
}
