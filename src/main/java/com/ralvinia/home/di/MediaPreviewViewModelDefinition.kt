/*
 * A Koin definition for MediaPreviewViewModel that resolves its seven use cases, covering like
 * state, downloads, the download queue and cached shared files, from the scope by type.
 */
package com.ralvinia.home.di

import com.ralvinia.home.common.media.MediaPreviewViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MediaPreviewViewModelDefinition:
    Lambda<MediaPreviewViewModel>(2), Function2<Scope, ParametersHolder, MediaPreviewViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MediaPreviewViewModel {
        // If any of these types has no definition in the scope, Koin throws here and no view model
        // is built; call parameters are never read.
        return MediaPreviewViewModel(
            changeMediaLikeStateUseCase = scope.get(),
            discardDownloadsUseCase = scope.get(),
            getDownloadedMediaFileNamesUseCase = scope.get(),
            downloadAllItemsUseCase = scope.get(),
            discardDownloadsForSessionUseCase = scope.get(),
            deleteCachedSharedFilesUseCase = scope.get(),
            getDownloadQueueLiveDataUseCase = scope.get()
        )
    }

}
