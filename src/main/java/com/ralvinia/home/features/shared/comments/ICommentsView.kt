package com.ralvinia.home.features.shared.comments

import com.ralvinia.home.model.classes.CommentModel

interface ICommentsView {

    /**
     * isRefreshingView is nullable and defaults to false, matching the presenter.
     */
    fun setComments(comments: List<CommentModel>, isRefreshingView: Boolean? = false)

    /** Only set in detailed views */
    fun setCommentCount(count: Int)

    /** Shows or hides the comment bar. */
    fun setCommentBarVisibility(isVisible: Boolean)
}
