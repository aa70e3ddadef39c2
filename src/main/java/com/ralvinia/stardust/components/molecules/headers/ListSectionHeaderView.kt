/*
 * Section header for lists: a single TextLabel whose text, colour and trailing drawable come from
 * the standard android text, textColor, drawableEnd and drawableTint attributes. All attribute
 * handling happens in setup right after inflation. Each attribute is applied only when present, so
 * the layout's defaults remain otherwise. setText and setEndDrawable change the same label later.
 */
package com.ralvinia.stardust.components.molecules.headers

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class ListSectionHeaderView : LinearLayout {

    private lateinit var textView: TextLabel

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup(attrs)
    }

    private fun setup(attrs: AttributeSet) {
        inflate(context, R.layout.molecule_list_section_header, this)
        textView = findViewById(R.id.tlSectionHeader)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ListSectionHeaderView)

        if (typedArray != null) {
            if (typedArray.hasValue(R.styleable.ListSectionHeaderView_android_text)) {
                typedArray.getString(R.styleable.ListSectionHeaderView_android_text)?.let {
                    textView.text = it
                }
                // getNonResourceString yields null for a resource reference. A literal string is
                // therefore set twice with the same value, while an @string reference is set once,
                // by getString above.
                typedArray.getNonResourceString(R.styleable.ListSectionHeaderView_android_text)?.let {
                    textView.text = it
                }
            }
            if (typedArray.hasValue(R.styleable.ListSectionHeaderView_android_textColor)) {
                // A resolved colour of 0 is skipped, so a fully transparent colour leaves the
                // label's current text colour.
                typedArray.getColor(R.styleable.ListSectionHeaderView_android_textColor, 0).takeIf { it != 0 }?.let {
                    textView.setTextColor(it)
                }
            }
            if (typedArray.hasValue(R.styleable.ListSectionHeaderView_android_drawableEnd)) {
                typedArray.getDrawable(R.styleable.ListSectionHeaderView_android_drawableEnd)?.let {
                    if (typedArray.hasValue(R.styleable.ListSectionHeaderView_android_drawableTint)) {
                        // The tint is read only when a drawableEnd exists, and a tint resolving to
                        // 0 is ignored, just as the text colour is.
                        typedArray.getColor(R.styleable.ListSectionHeaderView_android_drawableTint, 0).takeIf { color ->
                            color != 0
                        }?.let { tint ->
                            DrawableCompat.wrap(it).apply {
                                DrawableCompat.setTint(this, tint)
                                // SRC_IN replaces the drawable's colours with the tint while
                                // keeping its alpha shape.
                                DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
                            }
                        }
                    }
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, it, null)
                }
            }
            typedArray.recycle()
        }
    }

    fun setText(text: String) {
        textView.text = text
    }

    /**
     * tint is a colour resource id resolved against this view's context; with null, the drawable
     * keeps its own colours.
     */
    fun setEndDrawable(drawable: Drawable, @ColorRes tint: Int? = null) {
        DrawableCompat.wrap(drawable).apply {
            tint?.let { color ->
                DrawableCompat.setTint(this, ContextCompat.getColor(context, color))
                DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
            }
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }
}
