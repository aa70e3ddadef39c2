package com.ralvinia.stardust.components.molecules.comments

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.images.IconImageView
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import com.ralvinia.stardust.extensions.setIsVisible
import com.ralvinia.stardust.interfaces.comments.ICommentView

/**
 * A comment written by the user: the comment and its time, with a retry action while it is not
 * published. The author's picture is not shown, and there is no author name.
 */
class SentCommentView(context: Context?) : LinearLayout(context), ICommentView {

    init {
        inflate(context, R.layout.stardust_sent_comment_view, this)
    }

    override val authorImageView: IconImageView = findViewById(R.id.ivCommentAuthor)
    override val authorNameTextLabel: TextLabel? = null
    override val timestampTextLabel: TextLabel = findViewById(R.id.tvCommentTimestamp)
    override val contentTextLabel: TextLabel = findViewById(R.id.tvCommentContent)
    private val retryImageView: IconImageView = findViewById(R.id.ivCommentRetry)

    fun setIsPublished(isPublished: Boolean) {
        retryImageView.setIsVisible(!isPublished)
    }

    fun setOnRetryClickListener(listener: View.OnClickListener?) {
        retryImageView.setOnClickListener(listener)
    }
}
