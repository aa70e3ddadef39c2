/*
 * Drives the screen for one observation. setObservation stores the observation, fills in the
 * title, date-time and description, and starts a background fetch of the full record. When the
 * fetch returns, the result is applied on the UI thread: it replaces the stored observation and
 * fills in media, creator, future planning, tagged children, outcomes, comments and parent
 * content. Posted comments go into a local list as Pending and change to Published or Failed when
 * the server replies. Every view call goes through the nullable view, so once removeView has run
 * these calls do nothing.
 */
package com.ralvinia.home.features.learning.observation

import android.content.Context
import com.velralin.model.Child
import com.ralvinia.home.common.containsOtherParentsChildren
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.datetime.TimeUtilities
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.model.classes.CommentModel
import com.ralvinia.home.model.classes.PublishStatus
import com.ralvinia.home.model.mapper.AuthorMapper
import com.ralvinia.home.repositories.DownloadMediaItem
import com.ralvinia.home.repositories.DownloadMediaService
import com.ralvinia.home.repositories.DownloadMediaStatus
import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.home.repositories.UserRepository
import com.ralvinia.home.repositories.getSessionItems
import com.ralvinia.home.sputnik.SputnikClient
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import com.ralvinia.home.usecases.download.DiscardDownloadsUseCase
import com.ralvinia.home.usecases.download.DownloadAllItemsUseCase
import com.ralvinia.home.usecases.download.GetDownloadQueueLiveDataUseCase
import com.ralvinia.home.usecases.download.RetryDownloadMediaItemsUseCase
import model.Media
import model.learning.DocumentComment
import model.learning.Observation
import model.learning.Outcome
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ObservationPresenter {


    /**
     * Replaced by the fetched record once it arrives. While null, the download, retry and discard
     * calls do nothing, and retry and discard return null.
     */
    internal var observation: Observation? = null

    internal var view: IObservationView? = null

    private var commentList = mutableListOf<CommentModel>()

    private val downloadAllItemsUseCase = DownloadAllItemsUseCase()

    private val getDownloadProgressUseCase = GetDownloadQueueLiveDataUseCase()

    private val retryDownloadMediaItemsUseCase = RetryDownloadMediaItemsUseCase()

    private val discardDownloadsUseCase = DiscardDownloadsUseCase()

    private val getParentGuardianObjectUseCase = GetParentGuardianObjectUseCase(ParentGuardianRepository())

    /**
     * Local ids for unsent comments come from a post-decrement, so the first comment gets 0, the
     * next -1, then -2, and so on.
     */
    private var pendingCommentIdCounter: Int = 0

    @JvmName("attachView")
    internal fun setView(view: IObservationView) {
        this.view = view
    }

    fun removeView() {
        this.view = null
    }

    fun setObservation(observation: Observation) {
        this.observation = observation
        updateInitialUI()
        getAdditionalObservationDetails()
    }

    fun getObservationId(): Int? {
        return observation?.id
    }

    private fun addPendingComment(comment: CommentModel) {
        // Matches on comment id so that a retried comment, which reuses its old id, has its status
        // reset instead of being added a second time.
        commentList.firstOrNull { it.comment.id == comment.comment.id }?.let {
            it.status = comment.status
        } ?: run {
            commentList.add(comment)
        }
        refreshComments()
    }

    internal fun updatePendingComment(commentId: Int, isSuccessful: Boolean) {
        // The Int id is widened to Long to compare with the stored comment id. If no entry
        // matches, the list is only redrawn.
        commentList.firstOrNull { it.comment.id == commentId.toLong() }?.let {
            if (isSuccessful) {
                it.status = PublishStatus.Published
            } else {
                it.status = PublishStatus.Failed
            }
        }
        refreshComments()
    }

    private fun refreshComments() {
        // The view gets both a has-comments flag and the count, then the full list.
        view?.setHasComments(commentList.isNotEmpty(), commentList.size)
        view?.setComments(commentList)
    }

    private fun updateInitialUI() {
        observation?.let { obs ->
            view?.setTitle(obs.title)
            // Parses observationDate as yyyy-MM-dd and shows it as, for example, "Tue, 4 Mar". A
            // space and the time in h:mm a form are then appended, giving something like "Tue, 4
            // Mar 3:05 PM".
            val dateTime = DateUtilities.getDateStringForDisplay(obs.observationDate, "yyyy-MM-dd", "EEE, d MMM")
                                    .plus(" ")
                                    .plus(TimeUtilities.convertTimeToAnotherFormat(obs.observationTime, "h:mm a"))
            view?.setDateTime(dateTime)
            view?.setDescription(obs.desc)
        }
    }

    private fun setMediaOnUI(obs: Observation) {
        if (obs.media.isEmpty()) {
            view?.setMediaViewVisibility(false)
        } else {
            view?.setMediaViewVisibility(true)
            view?.setMedia(obs.media)
        }
    }

    internal fun updateAdditionalUI() {
        observation?.let { obs ->
            setMediaOnUI(obs)
            view?.setTitle(obs.title)
            view?.setDescription(obs.desc)
            // Only the first contributor whose action is "created" is used, giving "by
            // <capitalised userType> <firstName>". If there is no such contributor, the educator
            // name is left unset.
            obs.contributors.firstOrNull { it.action == "created" }?.let { contributor ->
                val educatorName = "by ${contributor.userType?.capitalize()} ${contributor.firstName}"
                view?.setEducatorName(educatorName)
            }
            val futurePlanning = obs.futurePlanning
            // Hidden for both null and empty. setWhatNext still runs for an empty string, because
            // let only checks for null.
            view?.setFuturePlanVisibility(!futurePlanning.isNullOrEmpty())
            futurePlanning?.let {
                view?.setWhatNext(it)
            }
            setTaggedChildren(obs.children)
            setOutcomes(obs.learningOutcomes)
            // Replaces the whole list with the fetched comments, all marked Published. Any entries
            // added locally before this point are not kept.
            this.commentList = obs.comments.map { CommentModel(it, PublishStatus.Published) }.toMutableList()
            refreshComments()

            val user = UserRepository().user.value?.first
            // Parent content is shown only when a user is loaded, the feature is enabled for that
            // user, and the observation has at least one related asset.
            if (user != null && FeatureAccessController.isParentContentEnabled(user)) {
                val relatedAssets = obs.relatedAssets
                if (!relatedAssets.isNullOrEmpty()) {
                    view?.setParentContent(relatedAssets)
                }
            }
        }
    }

    private fun setTaggedChildren(children: List<Child>) {
        view?.removeTaggedChildrenViews()
        view?.setTaggedChildrenCount(children.size)

        // Splits the children into the current parent's own children (true) and all others
        // (false). Own children are added to the view first.
        val childrenGroupedByCurrentUserId = getChildrenGroupedByCurrentUserId(children)

        childrenGroupedByCurrentUserId[true]?.forEach { child ->
            view?.setTaggedChild(child, true)
        }

        childrenGroupedByCurrentUserId[false]?.forEach { child ->
            view?.setTaggedChild(child, false)
        }
    }

    private fun setOutcomes(outcomes: List<Outcome>) {
        if (outcomes.isEmpty()) {
            view?.setOutcomeViewVisibility(false)
        } else {
            view?.setOutcomeViewVisibility(true)
            // Existing outcome views are cleared before the new ones are added, so calling this
            // again does not duplicate them. When there are no outcomes, the section is only
            // hidden.
            view?.removeOutcomeViews()

            view?.setOutcomeCount(outcomes.size)

            for (outcome in outcomes) {
                view?.setOutcome(outcome)
            }
        }
    }

    private fun getAdditionalObservationDetails() {
        observation?.let { obs ->
            doAsync {
                // A null result is ignored, which leaves the loading view showing and the stored
                // observation unchanged.
                SputnikClient.getObservationById(obs.id) { updatedObservation ->
                    if (updatedObservation != null) {
                        uiThread {
                            view?.setLoadingViewVisibility(false)
                            view?.setAdditionalContentViewVisibility(true)
                            this@ObservationPresenter.observation = updatedObservation
                            view?.updateViewModel(updatedObservation)
                            updateAdditionalUI()
                        }
                    }
                }
            }
        }
    }

    fun postComment(comment: String, pendingCommentId: Int? = null) {
        // Blank text, a missing parent guardian or a missing author each return early, before any
        // local id is used.
        if (comment.isBlank()) return
        val parentGuardian = getParentGuardianObjectUseCase.execute() ?: return
        val author = AuthorMapper.createFromParentGuardian(parentGuardian) ?: return
        // A retry passes its earlier id, so the existing entry is updated. Otherwise a new id is
        // taken from the counter.
        val id = pendingCommentId ?: pendingCommentIdCounter--
        val now = DateTime.now(DateTimeZone.UTC).toString("yyyy-MM-dd'T'HH:mm:ss'Z'")
        val documentComment = DocumentComment(id.toLong(), comment, now, author)
        val model = CommentModel(documentComment, PublishStatus.Pending)

        // Added before the request is sent, so the comment shows right away as Pending.
        addPendingComment(model)

        observation?.let {
            doAsync {
                SputnikClient.createComment(it.id, model.comment.content) { isSuccessful, error ->
                    uiThread {
                        // The comment counts as published only when the call reports success and
                        // no error. Either failing marks it Failed.
                        updatePendingComment(id, isSuccessful && error == null)
                    }
                }
            }
        }
        print("Pending Comment $comment")
    }

    fun downloadAllMediaItems(mediaItems: List<Media>, context: Context) {
        observation?.let {
            downloadAllItemsUseCase.execute(mediaItems, context, it.id)
        }
    }

    fun downloadSingleMediaItem(media: Media, context: Context) {
        observation?.let {
            DownloadMediaService.downloadMedia(listOf(media), context, it.id)
        }
    }

    fun getDownloadProgressLiveData() = getDownloadProgressUseCase.execute()

    fun getObservationDownloadItems(allDownloadItems: List<DownloadMediaItem>): List<DownloadMediaItem> {
        // Keeps only the queue items for this observation's id, or for a null id if there is no
        // observation yet.
        return allDownloadItems.getSessionItems(observation?.id)
    }

    fun retryDownload(context: Context): Unit? = observation?.run {
        retryDownloadMediaItemsUseCase.execute(context, id)
    }

    fun discardDownloads(status: DownloadMediaStatus): Unit? = observation?.run {
        discardDownloadsUseCase.execute(status, id)
    }

    fun hasNotCurrentUserChildrenTagged(): Boolean {
        // With no observation loaded, the answer is false.
        val observationChildren = observation?.children ?: return false
        val parentGuardian = getParentGuardianObjectUseCase.execute()
        return observationChildren.containsOtherParentsChildren(parentGuardian?.children)
    }

    private fun getChildrenGroupedByCurrentUserId(children: List<Child>): Map<Boolean, List<Child>> {
        val parentGuardian = getParentGuardianObjectUseCase.execute()
        // If there is no parent guardian, the key list is empty, so every child goes into the
        // false group.
        val parentChildrenFKeys = parentGuardian?.children?.map { it.fkey }.orEmpty()
        return children.groupBy {
            parentChildrenFKeys.contains(it.fkey)
        }
    }
}
