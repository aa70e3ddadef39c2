/*
 * Pill-shaped row that inflates a layout holding a title label and an optional icon, filled either
 * from XML attributes at construction or later through setTitleAndDrawable. The XML constructors
 * read the attributes into titleText and iconDrawable first, and only then does setupViews inflate
 * and copy those two values into the views. Changing either property after construction does not
 * touch the views; only setTitleAndDrawable updates them afterwards.
 */
package com.ralvinia.stardust.components.molecules

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.images.IconImageView
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class PillItemView : RelativeLayout {

    /**
     * Read only by setupViews, so the value must be set before inflation.
     */
    var titleText: String? = null
    var iconDrawable: Drawable? = null

    /**
     * Cached after inflation so the setters can show or hide the icon without looking it up again;
     * it stays null until setupViews runs.
     */
    var ivIcon: IconImageView? = null

    constructor(context: Context) : super(context) {
        setupViews()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // Must come before setupViews, which reads the fields this fills.
        populateFromAttributeSet(attributeSet)
        setupViews()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        populateFromAttributeSet(attributeSet)
        setupViews()
    }

    private fun setupViews() {
        val view = View.inflate(context, R.layout.item_incident_injury, this)
        ivIcon = view.findViewById(R.id.ivIcon)

        titleText?.let {
            view.findViewById<TextLabel?>(R.id.tvPillTitle)?.text = it
        }

        // With no drawable the icon is GONE, so the title takes its space instead of leaving an
        // empty gap.
        iconDrawable?.let {
            ivIcon?.visibility = View.VISIBLE
            ivIcon?.setImageDrawable(it)
        } ?: run {
            ivIcon?.visibility = View.GONE
        }

    }

    fun setTitleAndDrawable(title: String, @DrawableRes drawable: Int? = null) {
        findViewById<TextLabel>(R.id.tvPillTitle)?.text = title

        // A null resource id hides the icon, even if one was shown before.
        drawable?.let {
            ivIcon?.visibility = View.VISIBLE
            ivIcon?.setImageResource(it)
        } ?: run {
            ivIcon?.visibility = View.GONE
        }
    }

    private fun populateFromAttributeSet(attributeSet: AttributeSet) {
        val ta = context.theme.obtainStyledAttributes(attributeSet,
                R.styleable.PillItemView, 0, 0)
        try {
            // A string resource reference is resolved first; a literal text value gives id 0 and
            // falls through to getString, and a missing attribute ends up as "", which still
            // replaces the layout's title text.
            val resourseId = ta.getResourceId(R.styleable.PillItemView_pillTextLabel, 0)
            if (resourseId != 0)
                titleText = resources.getString(resourseId)
            else
                titleText = ta.getString(R.styleable.PillItemView_pillTextLabel) ?: ""

            val iconResId = ta.getResourceId(R.styleable.PillItemView_iconDrawable, 0)
            if (iconResId != 0) {
                iconDrawable = AppCompatResources.getDrawable(context, iconResId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Recycled in finally so the typed array is returned on both success and failure.
            ta.recycle()
        }
    }
}
