/*
 * Creates a LearningGallerySharedViewModel for Koin by resolving eleven use cases from the scope
 * and ignoring the parameters holder. The factory is a stateless object, so every invoke builds a
 * fresh view model, and the only things shared between those instances are whatever the scope
 * itself hands back.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.gallery.LearningGallerySharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LearningGallerySharedViewModelFactory :
    Function2<Scope, ParametersHolder, LearningGallerySharedViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LearningGallerySharedViewModel =
        LearningGallerySharedViewModel(
            getChildMediaDataSourceFactoryUseCase = scope.get(),
            parentGuardianUseCase = scope.get(),
            getDownloadProgressUseCase = scope.get(),
            retryDownloadMediaItemsUseCase = scope.get(),
            discardFailedDownloadsUseCase = scope.get(),
            changeMediaLikeStateUseCase = scope.get(),
            downloadAllMediaUseCase = scope.get(),
            getDownloadedMediaFileNamesUseCase = scope.get(),
            discardDownloadsUseCase = scope.get(),
            discardAllDownloadsUseCase = scope.get(),
            deleteCachedSharedFilesUseCase = scope.get(),
        )
}
