/*
 * Shows a comment thread in a RecyclerView, with each CommsCommentModel drawn as a sent or a
 * received row. The row type comes from comparing the author's fkey with the guardianFkey given to
 * the constructor. getItemViewType picks the type, onCreateViewHolder builds the matching stardust
 * view, and onBindViewHolder hands the model to that holder's setCommentData. Received rows show
 * the author's name, profile image, a background chosen by user type and a relative time. Sent
 * rows show publish state, and a retry tap sends the comment back through
 * CommsCommentClickListener.
 */
package com.ralvinia.home.features.account.commscentre

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateTimeDisplayUtilities
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.model.classes.PublishStatus
import com.ralvinia.home.model.classes.account.commscenter.CommsCommentModel
import com.ralvinia.stardust.components.atoms.images.IconImageView
import com.ralvinia.stardust.components.molecules.comments.ReceivedCommentView
import com.ralvinia.stardust.components.molecules.comments.SentCommentView
import java.util.Locale
import model.commscenter.CommsCenterComment
import model.commscenter.CommsCentreAuthor

class CommentsRecyclerViewAdapter(
    private val guardianFkey: String?,
    private val clickListener: CommsCommentClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var comments: List<CommsCommentModel>? = emptyList()
        set(value) {
            field = value
            // No diff is computed, so every assignment rebinds all rows; assigning null makes
            // getItemCount return 0.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SENT -> SentCommentViewHolder(SentCommentView(parent.context))
            else -> ReceivedCommentViewHolder(ReceivedCommentView(parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null list gives a null model here, and the holder is then left unbound.
        val commentModel = comments?.get(position)
        val context = holder.itemView.context
        when (holder) {
            is ReceivedCommentViewHolder -> commentModel?.let { holder.setCommentData(context, it) }
            is SentCommentViewHolder -> commentModel?.let { holder.setCommentData(context, it) }
        }
    }

    override fun getItemCount(): Int {
        return comments?.size ?: 0
    }

    // Comments written by the current guardian are shown as sent, all others as received
    override fun getItemViewType(position: Int): Int {
        val fkey = comments?.get(position)?.comment?.createdBy?.author?.fkey
        // A missing author fkey equals a null guardianFkey, so when both are null the row is
        // treated as sent.
        return if (fkey == guardianFkey) VIEW_TYPE_SENT else VIEW_TYPE_RECEIVED
    }

    inner class ReceivedCommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var commentView: ReceivedCommentView = itemView as ReceivedCommentView

        fun setCommentData(context: Context, commentModel: CommsCommentModel) {
            // Name, image, background and time are each set only when their source values are
            // non-null; the comment text below is set in every case.
            commentModel.comment.createdBy?.let { createdBy ->
                createdBy.author?.let { author ->
                    commentView.setAuthorName(author.firstName ?: "")

                    commentView.authorImageView?.let { authorImageView ->
                        updateAuthorProfileImage(context, author, authorImageView)
                    }

                    commentView.setBackgroundDrawable(getCommentBackground(author))
                }
                createdBy.timestamp?.let { timestamp ->
                    commentView.setDateAndTime(getCommentTime(context, timestamp))
                }
            }
            commentView.contentTextLabel.text = commentModel.comment.comment
        }
    }


    inner class SentCommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var commentView: SentCommentView = itemView as SentCommentView

        fun setCommentData(context: Context, commentModel: CommsCommentModel) {
            // Only Failed marks the view unpublished; Pending and Published both count as
            // published here.
            commentView.setIsPublished(commentModel.status != PublishStatus.Failed)
            commentView.contentTextLabel.text = commentModel.comment.comment

            // For Failed, the timestamp label is cleared.
            when (commentModel.status) {
                PublishStatus.Published -> {
                    commentView.timestampTextLabel
                        .setText(commentModel.comment.createdBy?.timestamp?.let {
                            getCommentTime(context, it)
                        })
                }

                PublishStatus.Pending -> {
                    commentView.timestampTextLabel
                        .setText(context.resources.getString(R.string.posting_comment_message))
                }

                else -> {
                    commentView.timestampTextLabel.setText("")
                }
            }

            // The listener is replaced on every bind, so a recycled view always retries the
            // comment it currently shows.
            commentView.setOnRetryClickListener { clickListener.onRefreshClickListener(commentModel.comment) }
        }
    }

    /**
     * Parses messageTime as UTC in the "yyyy-MM-dd'T'HH:mm:ss'Z'" pattern, converts it to local
     * time, then asks for a time-ago string with "dd MMM yyyy" as the date pattern. If either step
     * returns null, the raw input string is returned unchanged.
     */
    private fun getCommentTime(context: Context, messageTime: String) : String {
        var formattedTime = messageTime
        DateUtilities.convertUTCToLocal(formattedTime, "yyyy-MM-dd'T'HH:mm:ss'Z'")
            ?.apply {
                DateTimeDisplayUtilities.getTimeAgoFormatted(context, this, "dd MMM yyyy")?.let {
                    formattedTime = it
                }
            }

        return formattedTime
    }

    private fun updateAuthorProfileImage(
        context: Context,
        author: CommsCentreAuthor,
        imageView: IconImageView
    ) {
        // apply only exposes the image as this. The initials built from the first and last name
        // are upper-cased in the default locale and passed with it to the loader.
        author.image.apply {
            GlideImageUtilities.loadProfileImage(
                context,
                imageView,
                this,
                GlideImageUtilities.getInitials(
                    author.firstName,
                    author.lastName
                ).uppercase(Locale.getDefault())
            )
        }
    }

    private fun getCommentBackground(author: CommsCentreAuthor): Int {
        // The match ignores case, so "Educator" or "EDUCATOR" picks the educator background. Any
        // other value, or a null userType, falls through to the parent background.
        author.userType?.apply {
            return if (this.equals("educator", true)) R.drawable.bg_comment_type_other_educator
            else R.drawable.bg_comment_type_other_parent
        }

        return R.drawable.bg_comment_type_other_parent
    }

    /**
     * Called from a sent row's retry control with the underlying CommsCenterComment.
     */
    interface CommsCommentClickListener {
        fun onRefreshClickListener(commsComment: CommsCenterComment)
    }

    /**
     * onCreateViewHolder builds a received row for any view type other than VIEW_TYPE_SENT.
     */
    companion object {
        const val VIEW_TYPE_SENT = 0
        const val VIEW_TYPE_RECEIVED = 1
    }
}
