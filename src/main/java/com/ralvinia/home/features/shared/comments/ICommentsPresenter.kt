package com.ralvinia.home.features.shared.comments

import com.ralvinia.home.model.classes.CommentModel

/**
 * Presenter side of comments. It pushes comment lists to the ICommentsView passed to attachView.
 */
interface ICommentsPresenter {

    fun attachView(view: ICommentsView)
    fun detachView()

    fun setComments(comments: List<CommentModel>)

    /**
     * @param messageId The id of the message the comment is being posted on.
     * @param serviceFkey The secondary reference. In this case for Instance of the course the message was posted on.
     * @param comment The comment string.
     */
    fun postComment(messageId: Long, serviceFkey: String, comment: String, pendingCommentId: Int?, isRetrying: Boolean)

    /**
     * Adds the comment to the list of pending comments.
     * @param comment The comment to save.
     * @param isRefreshingView If the view should be updated.
     */
    fun addPendingComment(comment: CommentModel, isRefreshingView: Boolean? = false)

    /**
     * @param commentId The id of the comment to update.
     * @param isSuccessful If the update is successful or not. Adjusts loading state of the model.
     * @param isRefreshingView If the view calling this is updating the view.
     */
    fun updatePendingComment(commentId: Long, isSuccessful: Boolean, isRefreshingView: Boolean? = false)

    /**
     * isRefreshingView is nullable and defaults to false, as in the pending-comment methods, so
     * callers may also pass null.
     */
    fun refreshComments(isRefreshingView: Boolean? = false)
}
