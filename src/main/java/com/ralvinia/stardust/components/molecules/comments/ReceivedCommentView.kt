/*
 * Inflates the received comment layout and exposes its picture, name, time and content views
 * through the ICommentView properties.
 */
package com.ralvinia.stardust.components.molecules.comments

import android.content.Context
import android.widget.LinearLayout

import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.images.IconImageView
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import com.ralvinia.stardust.interfaces.comments.ICommentView

/**
 * A comment written by someone else: the author's picture beside their name, the time and the
 * comment.
 */
class ReceivedCommentView(context: Context?) : LinearLayout(context), ICommentView {

    /**
     * This block must stay above the properties, because Kotlin runs initializers in order; looked
     * up before inflation, the views would be null and the non-null properties would fail.
     */
    init {
        inflate(context, R.layout.stardust_received_comment_view, this)
    }

    override val authorImageView: IconImageView = findViewById(R.id.ivCommentAuthor)
    override val authorNameTextLabel: TextLabel = findViewById(R.id.tvCommentAuthorName)
    override val timestampTextLabel: TextLabel = findViewById(R.id.tvCommentTimestamp)
    override val contentTextLabel: TextLabel = findViewById(R.id.tvCommentContent)
}
