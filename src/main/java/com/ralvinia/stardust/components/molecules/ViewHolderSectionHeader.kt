/*
 * Inflates the simple header layout into this frame and keeps its title and subtitle labels, which
 * the setters below change directly.
 */
package com.ralvinia.stardust.components.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import com.ralvinia.stardust.extensions.setIsVisible

/**
 * The title and subtitle heading a list item, laid out like the simple header.
 */
class ViewHolderSectionHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val tvTitle: TextLabel
    private val tvSubtitle: TextLabel

    init {
        // inflate returns this frame once the layout is attached, so the lookups search the
        // freshly added children.
        val view = inflate(context, R.layout.molecule_simple_header_view, this)
        tvTitle = view.findViewById(R.id.tvHeaderTitle)
        tvSubtitle = view.findViewById(R.id.tvHeaderSubtitle)
    }

    /**
     * Only the title is affected; the subtitle keeps its own visibility.
     */
    fun setTitleVisibility(isVisible: Boolean) {
        tvTitle.setIsVisible(isVisible)
    }

    fun setTitleText(title: CharSequence) {
        tvTitle.text = title
    }

    fun setSubtitle(subtitle: CharSequence) {
        tvSubtitle.text = subtitle
    }
}
