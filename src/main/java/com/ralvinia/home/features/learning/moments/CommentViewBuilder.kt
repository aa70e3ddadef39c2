/*
 * Builds the view for one comment: build sends the author's own comments, matched by userRef
 * against the parent-guardian's ref, to a SentCommentView that shows publish state and an optional
 * retry action. Everyone else's comments go to a ReceivedCommentView with a first name, a profile
 * image and a background chosen by author type. Both views use setCommentDateAndTime to show
 * insertedAt as relative time.
 */
package com.ralvinia.home.features.learning.moments

import android.content.Context
import android.view.View
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateStringParser
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.model.classes.CommentModel
import com.ralvinia.home.model.classes.PublishStatus
import com.ralvinia.stardust.components.molecules.comments.ReceivedCommentView
import com.ralvinia.stardust.components.molecules.comments.SentCommentView
import com.ralvinia.stardust.interfaces.comments.ICommentView
import model.learning.DocumentComment
import org.ocpsoft.prettytime.PrettyTime

object CommentViewBuilder {

    fun build(
        context: Context,
        parentGuardianUserRef: String?,
        commentModel: CommentModel,
        onRefreshClickListener: View.OnClickListener? = null
    ): ICommentView {
        // Kotlin == uses equals, so a null parentGuardianUserRef can only match an author whose
        // userRef is also null.
        val hasTypeRef = commentModel.comment.author.userRef == parentGuardianUserRef
        return if (hasTypeRef) {
            getSentCommentView(context, commentModel, onRefreshClickListener)
        } else {
            getReceivedCommentView(context, commentModel)
        }
    }

    private fun getReceivedCommentView(context: Context, commentModel: CommentModel): ReceivedCommentView {
        val receivedCommentView = ReceivedCommentView(context)
        val author = commentModel.comment.author
        // Splits on single spaces and keeps the first token, so "Ana Maria Lopez" gives "Ana". The
        // result is null only when name is null, and an empty name gives an empty string.
        val authorFirstName = author.name?.split(" ")?.firstOrNull()
        if (authorFirstName != null) {
            receivedCommentView.setAuthorName(authorFirstName)
        }

        receivedCommentView.authorImageView?.also { authorImage ->
            GlideImageUtilities.loadProfileImage(
                context,
                authorImage,
                author.image,
                authorFirstName ?: ""
            )
        }

        // The type is matched case-insensitively, so "Educator" counts; a null type or any other
        // value falls back to the parent background.
        val backgroundResId = if (author.type?.equals("educator", ignoreCase = true) == true) {
            R.drawable.bg_comment_type_other_educator
        } else {
            R.drawable.bg_comment_type_other_parent
        }

        receivedCommentView.setBackgroundDrawable(backgroundResId)

        setCommentDateAndTime(receivedCommentView, commentModel.comment)

        return receivedCommentView
    }

    private fun getSentCommentView(context: Context?, commentModel: CommentModel, onRefreshClickListener: View.OnClickListener?): SentCommentView {
        val sentCommentView = SentCommentView(context)
        sentCommentView.setIsPublished(commentModel.status != PublishStatus.Failed)

        // Only Failed marks the view unpublished. Any status other than Pending or Published, such
        // as Failed, leaves the timestamp label as the view set it.
        when (commentModel.status) {
            PublishStatus.Pending -> {
                sentCommentView.timestampTextLabel.text = sentCommentView.resources.getString(R.string.posting_comment_message)
            }
            PublishStatus.Published -> {
                setCommentDateAndTime(sentCommentView, commentModel.comment)
            }
            else -> {}
        }

        if (onRefreshClickListener != null) {
            sentCommentView.setOnRetryClickListener(onRefreshClickListener)
        }
        return sentCommentView
    }

    private fun setCommentDateAndTime(commentView: ICommentView, comment: DocumentComment) {
        // The pattern treats Z as a literal character, so insertedAt must be an ISO-style
        // timestamp that ends in Z.
        val dateTime = DateStringParser(comment.insertedAt, "yyyy-MM-dd'T'HH:mm:ss'Z'").toDateTime()
        // PrettyTime formats relative to the current time, so the same comment can read "moments
        // ago" at first and "3 hours ago" later.
        val prettyTime = PrettyTime()
        val dateText = prettyTime.format(dateTime.toDate())
        commentView.setDateAndTime(dateText)
    }
}
