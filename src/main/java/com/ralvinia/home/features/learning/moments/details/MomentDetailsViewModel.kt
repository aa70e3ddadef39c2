/*
 * Holds the state behind the moment details screen: the selected moment, read from
 * MomentsRepository's shared LiveData; the comment list the screen renders; and download use cases
 * keyed by the moment's id. Comments change in three ways. updateComments replaces the list from a
 * loaded moment, postComment appends a locally pending entry and sends it to the repository, and
 * updatePendingComment applies status updates from the repository's comment status LiveData. The
 * download, retry and discard calls read the id from the current LiveData value and do nothing
 * while no moment is loaded.
 */
package com.ralvinia.home.features.learning.moments.details

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velralin.model.Child
import com.ralvinia.home.common.ConsumableResponse
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.common.media.MediaViewPagerAdapter
import com.ralvinia.home.model.classes.CommentModel
import com.ralvinia.home.model.classes.CommentStatus
import com.ralvinia.home.model.classes.MomentModel
import com.ralvinia.home.model.classes.PublishStatus
import com.ralvinia.home.model.mapper.AuthorMapper
import com.ralvinia.home.repositories.DownloadMediaItem
import com.ralvinia.home.repositories.DownloadMediaService
import com.ralvinia.home.repositories.DownloadMediaStatus
import com.ralvinia.home.repositories.MomentsRepository
import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.home.repositories.getSessionItems
import com.ralvinia.home.usecases.download.DiscardDownloadsUseCase
import com.ralvinia.home.usecases.download.DownloadAllItemsUseCase
import com.ralvinia.home.usecases.download.GetDownloadQueueLiveDataUseCase
import com.ralvinia.home.usecases.download.RetryDownloadMediaItemsUseCase
import com.ralvinia.stardust.components.molecules.items.ImageTextListItemView

import model.Contributor
import model.Media
import model.learning.DocumentComment

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class MomentDetailsViewModel : ViewModel() {
    /**
     * Same LiveData object as MomentsRepository.selectedMomentLiveData, so moments that
     * getModelById asks for reach this screen through it.
     */
    val momentModelLiveData: MutableLiveData<ConsumableResponse<MomentModel?>> =
        MomentsRepository.selectedMomentLiveData

    /**
     * Owned here and read by the activity in setComments. List order is drawing order, and
     * updatePendingComment moves updated entries to the end.
     */
    val commentList = mutableListOf<CommentModel>()
    private val downloadAllItemsUseCase = DownloadAllItemsUseCase()

    private val getDownloadProgressUseCase = GetDownloadQueueLiveDataUseCase()

    private val retryDownloadMediaItemsUseCase = RetryDownloadMediaItemsUseCase()

    private val discardFailedDownloadsUseCase = DiscardDownloadsUseCase()

    fun updateComments(comments: List<CommentModel>) {
        commentList.clear()
        commentList.addAll(comments)
    }

    /**
     * Nothing is returned; the activity picks the moment up from momentModelLiveData.
     */
    fun getModelById(momentId: Int) {
        MomentsRepository.getMomentByID(momentId)
    }

    /**
     * Empty when no parent guardian is loaded or it has no children.
     */
    fun getCurrentUsersChildFkeys(): List<String> =
        ParentGuardianRepository().parentGuardian.value?.children?.map { it.fkey }.orEmpty()

    /**
     * Passes the current moment's id, which is null if no moment has been delivered yet, along
     * with the fixed config from getMediaAdapterConfig.
     */
    fun getMediaViewPagerAdapter(context: Context, mediaList: List<Media>) =
        MediaViewPagerAdapter(
            context,
            mediaList,
            true,
            getMediaAdapterConfig(),
            momentModelLiveData.value?.response?.id
        )

    /**
     * Each name part is capitalized and a missing part becomes empty, so ana and lee give Ana Lee,
     * while a first name alone leaves a trailing space.
     */
    fun formatParentName(it: Contributor): String =
        "${it.firstName?.capitalize() ?: ""} ${it.lastName?.capitalize() ?: ""}"

    fun formatChildName(firstName: String?, lastName: String?) =
        "$firstName $lastName"

    fun loadProfileImage(
        context: Context,
        taggedChildView: ImageTextListItemView,
        child: Child,
        lastName: String?
    ) = GlideImageUtilities.loadProfileImage(
        context,
        taggedChildView.ivItemImage,
        child.image,
        getGlideInitials(child.firstName, lastName)
    )

    private fun getGlideInitials(firstName: String?, lastName: String?) =
        GlideImageUtilities.getInitials(firstName, lastName)

    private fun getMediaAdapterConfig() = MediaViewPagerAdapter.Config(
        videoAutoplayEnabled = true,
        galleryViewEnabled = true,
        showMediaControls = false,
        playAudio = true,
        zoomEnabled = false,
        isErrorMessageViewEnabled = true
    )

    fun getCommentStatusLiveData(): MutableLiveData<CommentStatus> =
        MomentsRepository.commentStatusLiveData

    /**
     * Starts at 0 and only counts down, so locally created ids run 0, -1, -2 and onward.
     */
    private var pendingCommentIdCounter = 0;

    fun postComment(
        comment: String,
        pendingCommentId: Int? = null,
    ) {
        // Blank or whitespace-only text is dropped before any comment is created.
        if (comment.isBlank()) return

        val commentModel = createPendingComment(pendingCommentId, comment)
        commentModel?.also {
            // A retry passes the id the comment already has, so the entry stays where it is
            // instead of being added twice.
            if (pendingCommentId.isNewComment()) {
                commentList.add(it)
            }

            // The comment is sent to MomentsRepository only when a moment is loaded.
            momentModelLiveData.value?.response?.id?.let { momentId ->
                MomentsRepository.postComment(momentId, it.comment)
            }
        }
    }

    // Builds a locally pending comment; without a given id it takes the next
    // decreasing local id, so a retried comment keeps the id it was first given.
    private fun createPendingComment(pendingCommentId: Int?, comment: String): CommentModel? {
        // With no loaded parent guardian there is no author, so null is returned and postComment
        // does nothing.
        val author =
            ParentGuardianRepository().parentGuardian.value?.let(AuthorMapper::createFromParentGuardian)

        return author?.let {
            // Post-decrement: the first new comment takes 0 and leaves the counter at -1, while a
            // given id leaves the counter untouched.
            val id = pendingCommentId ?: pendingCommentIdCounter--
            val date = DateTime.now(DateTimeZone.UTC).toString("yyyy-MM-dd'T'HH:mm:ss'Z'")
            // The timestamp is the current UTC time in the yyyy-MM-dd'T'HH:mm:ss'Z' pattern, and
            // the comment starts as PublishStatus.Pending.
            CommentModel(
                DocumentComment(id.toLong(), comment, date, it),
                PublishStatus.Pending
            )
        }
    }

    fun updatePendingComment(commentStatus: CommentStatus) {
        // Ids are compared as Int on both sides; an id with no match leaves the list unchanged.
        val activeComment =
            commentList.firstOrNull { it.comment.id.toInt() == commentStatus.id.toInt() }

        activeComment?.also { comment ->
            comment.status = commentStatus.status

            // Removing and re-adding moves the updated comment to the end of the list, which
            // changes where setComments draws it.
            commentList.remove(comment)
            commentList.add(comment)
        }
    }

    // True when no comment in the list already carries this pending id
    private fun Int?.isNewComment() =
        this == null || commentList.none { it.comment.id.toInt() == this }

    // Downloads the given media items for the current moment
    fun downloadAllMediaItems(mediaItems: List<Media>, context: Context) {
        // Nothing starts while no moment is loaded; otherwise the items and the moment id go to
        // the use case together.
        mediaItems.let { media ->
            momentModelLiveData.value?.response?.id?.let { id ->
                downloadAllItemsUseCase.execute(media, context, id)
            }
        }
    }

    // Downloads a single media item for the current moment
    fun downloadSingleMediaItem(media: Media, context: Context) {
        // Unlike downloadAllMediaItems, this calls DownloadMediaService directly with a one-item
        // list under the moment id.
        media.let { item ->
            momentModelLiveData.value?.response?.id?.let { id ->
              DownloadMediaService.downloadMedia(listOf(item), context, id)
            }
        }
    }

    /**
     * LiveData of the download queue and the statuses of its items.
     */
    val downloadProgressLiveData: MutableLiveData<List<DownloadMediaItem>>
        get() = getDownloadProgressUseCase.execute()

    fun getMomentDownloadItems(allDownloadItems: List<DownloadMediaItem>): List<DownloadMediaItem> {
        // Narrowed by getSessionItems with the moment id as sessionId; the activity counts the
        // result for its banners.
        return allDownloadItems.getSessionItems(
            sessionId = momentModelLiveData.value?.response?.id
        )
    }

    /**
     * Returns null without retrying when no moment is loaded.
     */
    fun retryDownload(context: Context) = momentModelLiveData.value?.response?.id?.let {
        retryDownloadMediaItemsUseCase.execute(context, it)
    }

    /**
     * Drops queue entries with the given status for this moment; the activity passes FAILED from
     * the retry banner and SUCCESS after downloads succeed.
     */
    fun discardDownloads(status: DownloadMediaStatus) =
        momentModelLiveData.value?.response?.id?.let {
            discardFailedDownloadsUseCase.execute(status, it)
        }
}
