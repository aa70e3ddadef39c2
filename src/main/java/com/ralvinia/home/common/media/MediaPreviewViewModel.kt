/*
 * Holds the preview's media list, selected item and liked flag, and runs liking, downloading and
 * sharing for the selected item. A nonzero sharingSessionId marks an active share: shareMedia
 * starts one, the download observer ends it by posting the id through shareSessionCompleted, and
 * stopSharing discards its files. Selection changes use postValue, so getActualSelectedMedia may
 * lag behind a selection just made.
 */
package com.ralvinia.home.common.media

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvinia.home.common.media.download.IDownloadMediaObserver
import com.ralvinia.home.extensions.models.isLiked
import com.ralvinia.home.repositories.DownloadMediaItem
import com.ralvinia.home.repositories.DownloadMediaService
import com.ralvinia.home.repositories.DownloadMediaStatus
import com.ralvinia.home.usecases.download.DeleteCachedSharedFilesUseCase
import com.ralvinia.home.usecases.download.DiscardDownloadsForSessionUseCase
import com.ralvinia.home.usecases.download.DiscardDownloadsUseCase
import com.ralvinia.home.usecases.download.DownloadAllItemsUseCase
import com.ralvinia.home.usecases.download.GetDownloadQueueLiveDataUseCase
import com.ralvinia.home.usecases.download.GetDownloadedMediaFileNamesUseCase
import com.ralvinia.home.usecases.learning.gallery.ChangeMediaLikeStateUseCase
import kotlinx.coroutines.launch
import model.Media

class MediaPreviewViewModel(
    private val changeMediaLikeStateUseCase: ChangeMediaLikeStateUseCase,
    private val discardDownloadsUseCase: DiscardDownloadsUseCase,
    private val getDownloadedMediaFileNamesUseCase: GetDownloadedMediaFileNamesUseCase,
    private val downloadAllItemsUseCase: DownloadAllItemsUseCase,
    private val discardDownloadsForSessionUseCase: DiscardDownloadsForSessionUseCase,
    private val deleteCachedSharedFilesUseCase: DeleteCachedSharedFilesUseCase,
    private val getDownloadQueueLiveDataUseCase: GetDownloadQueueLiveDataUseCase
): ViewModel() {
    private var mediaItems: MutableLiveData<List<Media>> = MutableLiveData()
    private val selectedMedia = MutableLiveData<Media>()
    private val selectedMediaIsLiked = MutableLiveData<Boolean>()
    /**
     * 0 means no share is running; any other value is the session the share downloads belong to.
     */
    private var sharingSessionId = 0
    private val mutableShareSessionCompleted = MutableLiveData<Int?>()
    val shareSessionCompleted : LiveData<Int?> = mutableShareSessionCompleted
    val downloadObserver: IDownloadMediaObserver = object : IDownloadMediaObserver {
        // During a share, publishes the session id and clears it so isSharing turns false;
        // otherwise it discards successful downloads from the queue.
        override fun clearDownloadSuccessStates() {
            if (isSharing()) {
                mutableShareSessionCompleted.postValue(sharingSessionId)
                sharingSessionId = 0
            } else {
                discardDownloadsUseCase.execute(DownloadMediaStatus.SUCCESS)
            }
        }

        override fun displayRetryBanner(failures: Int) {
        }
    }

    fun getActualSelectedMedia(): Media? = selectedMedia.value

    /**
     * Null is ignored, leaving the previous selection and liked flag in place.
     */
    fun setSelectedMedia(media: Media?) =
        media?.let {
            this.selectedMedia.postValue(it)
            setSelectedMediaIsLiked(it.isLiked())
        }

    fun getDownloadQueue(): LiveData<List<DownloadMediaItem>> = getDownloadQueueLiveDataUseCase.execute()

    fun getSelectedMediaIsLiked(): LiveData<Boolean> = selectedMediaIsLiked
    fun setSelectedMediaIsLiked(isLiked: Boolean) { selectedMediaIsLiked.postValue(isLiked) }
    /**
     * An index out of range gives null through getOrNull, so the selection is unchanged.
     */
    fun setSelectedMediaIndex(newMediaIndex: Int) =
        mediaItems.value?.let { setSelectedMedia(it.getOrNull(newMediaIndex)) }
    /**
     * Reads the use case's current LiveData value once; an empty list if it has none.
     */
    fun getDownloadedMediaFileNames(): List<String> =
        getDownloadedMediaFileNamesUseCase.execute().value ?: listOf()
    fun isSharing() = sharingSessionId != 0

    /**
     * mediaItems is set synchronously, so this must run on the main thread, before the index is
     * resolved against it.
     */
    fun setState(items: List<Media>, selectedItemIndex: Int) {
        this.mediaItems.value = items
        this.setSelectedMediaIndex(selectedItemIndex)
    }

    /**
     * Sends the current liked state to the use case and stores the returned state in the liked
     * flag only; nothing happens without a selection.
     */
    fun likeSelectedMedia() {
        selectedMedia.value?.let { mediaItem ->
        viewModelScope.launch {
                val changeMediaLikeResult =
                    changeMediaLikeStateUseCase.execute(mediaItem.id, mediaItem.isLiked())

                setSelectedMediaIsLiked(changeMediaLikeResult.isLiked)
            }
        }
    }

    fun downloadMedia(media: Media, context: Context, sessionId: Int) {
        DownloadMediaService.downloadMedia(listOf(media), context, sessionId)
    }

    /**
     * A new session id is taken before downloading, so isSharing is already true while the
     * selected item downloads.
     */
    fun shareMedia(activity: Activity) {
        sharingSessionId = DownloadMediaService.createSessionId()
        getActualSelectedMedia()?.let { selectedMedia ->
            downloadAllItemsUseCase.execute(listOf(selectedMedia), activity, sharingSessionId, true)
        }
    }

    /**
     * The id is cleared last because the discard step needs it.
     */
    fun stopSharing() {
        deleteCachedSharedFilesUseCase.execute()
        discardDownloadsForSessionUseCase.execute(sharingSessionId, true)
        sharingSessionId = 0
    }
}
