/*
 * Comment view contract whose default methods write author, timestamp, content and background onto
 * the image and label views an implementer supplies. Implementers provide only the views and
 * inherit the formatting.
 */
package com.ralvinia.stardust.interfaces.comments

import androidx.annotation.DrawableRes
import com.ralvinia.stardust.components.atoms.images.IconImageView
import com.ralvinia.stardust.components.atoms.texts.TextLabel

/**
 * Interface which should be implemented by any comment view
 */
interface ICommentView {
    val authorImageView: IconImageView
    val timestampTextLabel: TextLabel
    val contentTextLabel: TextLabel
    /**
     * Nullable, so setAuthorName does nothing when no author label exists.
     */
    val authorNameTextLabel: TextLabel?

    fun setAuthorName(authorName: String){
        // Appends a space and a bullet, so "X" becomes "X •".
        authorNameTextLabel?.text = "${authorName} \u2022"
    }

    fun setDateAndTime(date: String, time: String){
        // Joins the two parts with a single space.
        timestampTextLabel.text = "$date $time"
    }

    fun setDateAndTime(dateTimeString: String){
        timestampTextLabel.text = dateTimeString
    }

    fun setContent(content: String){
        contentTextLabel.text = content
    }

    fun setBackgroundDrawable(@DrawableRes drawableResId: Int){
        // The background goes on the content label, not the whole view.
        contentTextLabel.setBackgroundResource(drawableResId)
    }

}
