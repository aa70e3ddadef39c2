/*
 * Backs a child's learning gallery. It builds a paged list of gallery items for the selected child
 * and keeps a flat list of media documents taken from the loaded pages. It also tracks a capped
 * multi-selection and passes downloads, sharing and like changes to use cases. Pages flow from the
 * data source factory through LivePagedListBuilder into childMediaPagedLiveData. setMediaDocuments
 * copies them into mediaDocuments, which the position-based methods index, so it must run before
 * those methods see current items. Sharing downloads are tagged with sharingSessionID, which stays
 * zero while no sharing session is active.
 */
package com.ralvinia.home.viewmodels.gallery

import android.content.Context

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.velralin.model.Child
import com.ralvinia.home.common.addUniqueAndPost
import com.ralvinia.home.common.clearAndPost
import com.ralvinia.home.common.containsOtherParentsChildren
import com.ralvinia.home.common.removeAndPost
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.media.LikeMediaResponse
import com.ralvinia.home.datasources.learninggallery.LearningGalleryDataSourceFactory
import com.ralvinia.home.model.classes.DocumentSummary
import com.ralvinia.home.model.classes.LearningGalleryFilter
import com.ralvinia.home.model.classes.LearningGalleryItem
import com.ralvinia.home.repositories.DownloadMediaItem
import com.ralvinia.home.repositories.DownloadMediaService
import com.ralvinia.home.repositories.DownloadMediaStatus
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import com.ralvinia.home.usecases.download.DeleteCachedSharedFilesUseCase
import com.ralvinia.home.usecases.download.DiscardAllDownloadsUseCase
import com.ralvinia.home.usecases.download.DiscardDownloadsForSessionUseCase
import com.ralvinia.home.usecases.download.DiscardDownloadsUseCase
import com.ralvinia.home.usecases.download.DownloadAllItemsUseCase
import com.ralvinia.home.usecases.download.GetDownloadQueueLiveDataUseCase
import com.ralvinia.home.usecases.download.GetDownloadedMediaFileNamesUseCase
import com.ralvinia.home.usecases.download.RetryDownloadMediaItemsUseCase
import com.ralvinia.home.usecases.learning.gallery.ChangeMediaLikeStateUseCase
import com.ralvinia.home.usecases.learning.gallery.GetChildMediaDataSourceFactoryUseCase

import kotlinx.coroutines.launch

import model.Media
import model.enums.EnumDocumentType
import model.learning.ChildMediaDocument

class LearningGallerySharedViewModel(
    private val getChildMediaDataSourceFactoryUseCase: GetChildMediaDataSourceFactoryUseCase,
    private val parentGuardianUseCase: GetParentGuardianObjectUseCase,
    private val getDownloadProgressUseCase: GetDownloadQueueLiveDataUseCase,
    private val retryDownloadMediaItemsUseCase: RetryDownloadMediaItemsUseCase,
    private val discardFailedDownloadsUseCase: DiscardDownloadsUseCase,
    private val changeMediaLikeStateUseCase: ChangeMediaLikeStateUseCase,
    private val downloadAllMediaUseCase: DownloadAllItemsUseCase,
    private val getDownloadedMediaFileNamesUseCase: GetDownloadedMediaFileNamesUseCase,
    private val discardDownloadsUseCase: DiscardDownloadsForSessionUseCase,
    private val discardAllDownloadsUseCase: DiscardAllDownloadsUseCase,
    private val deleteCachedSharedFilesUseCase: DeleteCachedSharedFilesUseCase
) : ViewModel() {

    companion object {
        /**
         * Pages hold 50 items, and the next page is requested once the reader comes within 20
         * items of the end of the loaded data.
         */
        private const val GALLERY_PAGINATION_PAGE_SIZE = 50
        private const val GALLERY_PREFERENCE_DISTANCE = 20
        /**
         * Public so callers can show the same limit that canSelectItems enforces.
         */
        const val GALLERY_MAX_SELECTION_SIZE = 20
    }

    /**
     * observeChildMedia does nothing while this is null.
     */
    var selectedChild: Child? = null
    var refreshFavouriteList: Boolean = false
    var lastSelectionUpdatedItem : ChildMediaDocument? = null
    /**
     * Set by both sharing methods, read by clearDownloadsForSharing and isSharingInProgress, and
     * reset to zero by resetSharingSessionID.
     */
    private var sharingSessionID = 0
    var selectedDocument: ChildMediaDocument? = null
    /**
     * Once non-null, observeChildMedia never rebuilds it, so a different filter only takes effect
     * after this is set back to null.
     */
    var childDataFactory: LearningGalleryDataSourceFactory? = null
    private val pageConfig = PagedList.Config.Builder().setPageSize(GALLERY_PAGINATION_PAGE_SIZE)
        .setPrefetchDistance(GALLERY_PREFERENCE_DISTANCE).build()
    /**
     * Snapshot of the loaded media; it does not follow later pages until setMediaDocuments runs
     * again.
     */
    var mediaDocuments: List<ChildMediaDocument> = emptyList()
    var childMediaPagedLiveData: MediatorLiveData<PagedList<LearningGalleryItem>> =
        MediatorLiveData()
    var likeMediaResponse = MutableLiveData<LikeMediaResponse>()
    var selectedFilter: LearningGalleryFilter = LearningGalleryFilter.ALL
    /**
     * Starts as an empty list, so canSelectItems is true at first.
     */
    var selectedMedia: MutableLiveData<MutableList<ChildMediaDocument>> = MutableLiveData(arrayListOf())

    /**
     * Searches only the pages already loaded. It changes the matching media's like flag in place
     * and re-posts the same PagedList so observers redraw. If no loaded item matches, nothing
     * changes.
     */
    fun onLikeStatusChange(likeMediaResponse: LikeMediaResponse) {
        childMediaPagedLiveData.value?.filterIsInstance<LearningGalleryItem.Media>()?.firstOrNull {
            it.childMediaDocument.media.id == likeMediaResponse.mediaId
        }?.apply {
            childMediaDocument.media.isLiked = likeMediaResponse.isLiked
            childMediaPagedLiveData.postValue(childMediaPagedLiveData.value)
        }
    }

    /**
     * The built LiveData is added as a source, and each new PagedList it emits is forwarded by
     * postValue.
     */
    fun observeChildMedia(selectedFilter: LearningGalleryFilter) {
        val childFKey = selectedChild?.fkey
        if (childFKey != null && childDataFactory == null) {
            childDataFactory = getChildMediaDataSourceFactoryUseCase.execute(
                childFKey = childFKey,
                selectedFilter = selectedFilter
            ).also { factory ->
                LivePagedListBuilder(factory, pageConfig).build().also { source ->
                    childMediaPagedLiveData.addSource(source) { pagedList ->
                        childMediaPagedLiveData.postValue(pagedList)
                    }
                }
            }
        }
    }

    /**
     * Keeps only Media items, in list order. Null entries and other item kinds map to null and are
     * filtered out, and a null paged list gives an empty list.
     */
    fun setMediaDocuments() {
        mediaDocuments = childMediaPagedLiveData.value?.map {
            if (it is LearningGalleryItem.Media) it.childMediaDocument else null
        }?.filterNotNull().orEmpty()
    }

    fun getMediaFromDocuments(): List<Media> = mediaDocuments.map { it.media }
    /**
     * Returns -1 when selectedDocument is null or not in the current snapshot.
     */
    fun getIndexOfSelectedDocument() = mediaDocuments.indexOf(selectedDocument)
    /**
     * Throws if position lies outside mediaDocuments.
     */
    fun getDocumentForActiveMediaItem(position: Int) = mediaDocuments[position]

    /**
     * False when the document carries no children list.
     */
    fun hasOtherParentsChildrenTagged(mediaDocument: ChildMediaDocument): Boolean =
        mediaDocument.children?.containsOtherParentsChildren(parentGuardianUseCase.execute()?.children)
            ?: false


    /**
     * Calls the guardian use case once per selected document and stops at the first match. An
     * empty or null selection gives false.
     */
    fun hasSelectedOtherParentsChildrenTagged(): Boolean =
        selectedMedia.value?.any {
            it.children?.containsOtherParentsChildren(parentGuardianUseCase.execute()?.children)
                ?: false
        } ?: false


    /**
     * A null position only logs the analytics event.
     */
    fun downloadMedia(position: Int?, context: Context) {
        AnalyticsEventLogger(context).logEvent("learning_learninggallery_image_download")
        position?.let {
            val document = mediaDocuments[it]
            DownloadMediaService.downloadMedia(listOf(document.media), context, document.id)
        }
    }

    fun downloadSelectedMedia(context: Context) {
        AnalyticsEventLogger(context).logEvent("learning_learninggallery_image_download")
        // Groups by document id so each document gets one download call with all its selected
        // media. For example, three selections where two share an id give two calls.
        selectedMedia.value?.groupBy { it.id }?.forEach { (noteId, documents) ->
            DownloadMediaService.downloadMedia(
                documents.map { it.media },
                context,
                noteId
            )
        }
    }

    /**
     * Each call creates a new session id, replacing any earlier one. An empty selection still
     * starts a session with an empty media list.
     */
    fun downloadAllSelectedMediaForSharing(context: Context) {
        AnalyticsEventLogger(context).logEvent("learning_learninggallery_image_share")
        selectedMedia.value?.map {
            it.media
        }?.let {
            sharingSessionID = DownloadMediaService.createSessionId()
            downloadAllMediaUseCase.execute(it, context, sharingSessionID, true)
        }
    }

    /**
     * Indexes mediaDocuments, so an out-of-range position throws before any session id is created.
     */
    fun downloadCurrentMediaForSharing(context: Context, position: Int) {
        AnalyticsEventLogger(context).logEvent("learning_learninggallery_image_share")
        val media = listOf(getDocumentForActiveMediaItem(position).media)
        sharingSessionID = DownloadMediaService.createSessionId()
        downloadAllMediaUseCase.execute(media, context, sharingSessionID, true)
    }

    /**
     * A child with a null name contributes an empty string. The date converts insertedAt from the
     * microsecond UTC pattern to a day-only pattern, and both counts start at zero.
     */
    fun getDocumentSummaryForObservation(document: ChildMediaDocument) =
        DocumentSummary(
            id = document.id,
            type = EnumDocumentType.OBSERVATION,
            childNames = document.children?.map { it.fullName ?: "" } ?: emptyList(),
            description = null,
            title = null,
            insertedAt = document.insertedAt,
            date = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                document.insertedAt,
                "yyyy-MM-dd HH:mm:ss.SSSSSS'Z'",
                "yyyy-MM-dd"
            ),
            media = listOf(document.media),
            responseCount = 0,
            reactionCount = 0
        )

    fun getDownloadProgressLiveData(): MutableLiveData<List<DownloadMediaItem>> = getDownloadProgressUseCase.execute()
    /**
     * Reads the LiveData's current value once rather than observing it, so it is empty if nothing
     * has been posted yet.
     */
    fun getDownloadedMediaFileNames() = getDownloadedMediaFileNamesUseCase.execute().value ?: emptyList()
    fun retryDownload(context: Context) = retryDownloadMediaItemsUseCase.execute(context)
    fun discardDownloads(status: DownloadMediaStatus) = discardFailedDownloadsUseCase.execute(status)
    fun deleteCachedFiles() = deleteCachedSharedFilesUseCase.execute()

    /**
     * Runs in viewModelScope, so it is cancelled when the view model is cleared. The use case
     * result is posted to likeMediaResponse.
     */
    fun changeMediaLikeStatus(mediaId: Int, isLiked: Boolean) {
        viewModelScope.launch {
            likeMediaResponse.postValue(changeMediaLikeStateUseCase.execute(mediaId, isLiked))
        }
    }

    fun discardAllDownloads() = discardAllDownloadsUseCase.execute()

    /**
     * Uses whatever session id the last sharing call stored.
     */
    fun clearDownloadsForSharing() = discardDownloadsUseCase.execute(sharingSessionID, true)

    /**
     * With 19 items selected this is true, and with 20 it is false. A null list counts as
     * selectable.
     */
    fun canSelectItems() = selectedMedia.value?.let {
        it.size < GALLERY_MAX_SELECTION_SIZE
    } ?: true

    fun isItemSelected(childMediaDocument: ChildMediaDocument) =
        selectedMedia.value?.contains(childMediaDocument) ?: false

    /**
     * lastSelectionUpdatedItem records the document most recently added or removed.
     */
    fun addSelectedItem(childMediaDocument: ChildMediaDocument) {
        selectedMedia.addUniqueAndPost(childMediaDocument)
        lastSelectionUpdatedItem = childMediaDocument
    }

    fun removeSelectedItem(childMediaDocument: ChildMediaDocument) {
        selectedMedia.removeAndPost(childMediaDocument)
        lastSelectionUpdatedItem = childMediaDocument
    }

    /**
     * Null marks that no single item was last changed.
     */
    fun clearSelection() {
        selectedMedia.clearAndPost()
        lastSelectionUpdatedItem = null
    }

    /**
     * Zero means no sharing session has been started since the last reset.
     */
    fun isSharingInProgress() = sharingSessionID != 0
    fun resetSharingSessionID() { sharingSessionID = 0 }
}
