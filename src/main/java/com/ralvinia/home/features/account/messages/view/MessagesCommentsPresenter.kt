/*
 * Keeps a message's comment list and posts new comments optimistically. postComment adds a Pending
 * comment under a temporary id and sends the text in the background through SputnikClient. On the
 * UI thread it then marks that comment Published or Failed. Every change pushes the whole list and
 * its size to the view through refreshComments. While no view is attached, changes are still kept
 * in commentList but nothing is shown, so the current state appears on the next refresh after
 * attachView.
 */
package com.ralvinia.home.features.account.messages.view

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.features.shared.comments.ICommentsPresenter
import com.ralvinia.home.features.shared.comments.ICommentsView
import com.ralvinia.home.model.classes.CommentModel
import com.ralvinia.home.model.classes.PublishStatus
import com.ralvinia.home.sputnik.SputnikClient
import model.learning.DocumentComment
import model.learning.DocumentCommentAuthor
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class MessagesCommentsPresenter : ICommentsPresenter {

    /**
     * Post-decremented when used, so the first new comment gets id 0, the next -1, then -2.
     */
    private var pendingCommentId: Int = 0
    private var view: ICommentsView? = null
    private var commentList = mutableListOf<CommentModel>()

    override fun attachView(view: ICommentsView) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    override fun setComments(comments: List<CommentModel>) {
        // Copied into a new mutable list, so later adds do not touch the caller's list.
        commentList = comments.toMutableList()
        refreshComments()
    }

    override fun addPendingComment(comment: CommentModel, isRefreshingView: Boolean?) {
        // The duplicate check uses CommentModel equality.
        if (!commentList.contains(comment)) commentList.add(comment)
        refreshComments(isRefreshingView)
    }

    override fun updatePendingComment(commentId: Long, isSuccessful: Boolean, isRefreshingView: Boolean?) {
        // Only the first comment with that id is updated; if none matches, the list is unchanged
        // but the view is still refreshed.
        commentList.firstOrNull { it.comment.id == commentId }?.apply {
            status = if (isSuccessful) PublishStatus.Published else PublishStatus.Failed
        }
        refreshComments(isRefreshingView)
    }

    override fun refreshComments(isRefreshingView: Boolean?) {
        view?.setComments(commentList, isRefreshingView)
        view?.setCommentCount(commentList.size)
    }

    override fun postComment(messageId: Long, serviceFkey: String, comment: String, pendingCommentId: Int?, isRetrying: Boolean) {
        // Empty or whitespace-only text is ignored, so nothing is added or posted.
        if (comment.isNotEmpty() && comment.isNotBlank()) {
            // Local comments get decreasing temporary ids until the server confirms them
            val id = pendingCommentId ?: this.pendingCommentId--
            val currentTime = DateTime.now(DateTimeZone.UTC).toString("yyyy-MM-dd'T'HH:mm:ss'Z'")
            // The local copy has a blank author and the current UTC time as its timestamp.
            val author = DocumentCommentAuthor("", "", "")
            val documentComment = DocumentComment(id.toLong(), comment, currentTime, author)
            val commentModel = CommentModel(documentComment, PublishStatus.Pending)

            // On a retry the comment is not added again and only the request is resent; the later
            // status update finds it only if the caller passes its original pendingCommentId.
            if (!isRetrying) {
                addPendingComment(commentModel, true)
            }

            doAsync {
                // Only the error matters here: any error is recorded to Crashlytics and marks the
                // comment Failed.
                SputnikClient.postMessageComment(messageId, serviceFkey, comment) { _, error ->
                    error?.let { FirebaseCrashlytics.getInstance().recordException(it) }

                    // The status update refreshes the view, so it is moved back to the UI thread.
                    uiThread {
                        updatePendingComment(commentModel.comment.id, error == null, true)
                    }
                }
            }
        }
    }
}
