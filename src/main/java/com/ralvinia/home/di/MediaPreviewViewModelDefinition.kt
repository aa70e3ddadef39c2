package com.ralvinia.home.di

import com.ralvinia.home.common.media.MediaPreviewViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * All seven use cases are resolved by type from the scope, and creation fails if any has no
 * definition. Call-site parameters are never read.
 */
internal object MediaPreviewViewModelDefinition:
    Lambda<MediaPreviewViewModel>(2), Function2<Scope, ParametersHolder, MediaPreviewViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MediaPreviewViewModel {
        return MediaPreviewViewModel(
            changeMediaLikeStateUseCase = p1.get(),
            discardDownloadsUseCase = p1.get(),
            getDownloadedMediaFileNamesUseCase = p1.get(),
            downloadAllItemsUseCase = p1.get(),
            discardDownloadsForSessionUseCase = p1.get(),
            deleteCachedSharedFilesUseCase = p1.get(),
            getDownloadQueueLiveDataUseCase = p1.get()
        )
    }

}
