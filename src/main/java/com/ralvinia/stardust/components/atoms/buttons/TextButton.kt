/*
 * Renders a transparent Material text button with a fixed text appearance and icon tint, plus an
 * optional icon from the buttonIcon attribute. Constructors that receive attributes read the icon
 * first and then run setup, so the tint set in setup also colors an icon taken from XML.
 */
package com.ralvinia.stardust.components.atoms.buttons

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.ralvinia.stardust.R

class TextButton: MaterialButton {

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setAttributes(attrs)
        setup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setAttributes(attrs)
        setup()
    }

    private fun setAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextButton)
        // The icon is replaced only when the attribute is present. Otherwise whatever
        // MaterialButton already set is kept.
        if (typedArray.hasValue(R.styleable.TextButton_buttonIcon)) {
            icon = typedArray.getDrawable(R.styleable.TextButton_buttonIcon)
        }
        typedArray.recycle()
    }

    private fun setup() {
        // The check is strict, so API 23 itself uses the older context overload.
        if (Build.VERSION.SDK_INT > 23) {
            setTextAppearance(R.style.TextButtonAppearance)
        } else {
            setTextAppearance(context, R.style.TextButtonAppearance)
        }
        iconTint = ContextCompat.getColorStateList(context, R.color.tint_list_text_button_icon)
        // The fill is set to transparent, so only the text and icon show.
        setBackgroundColor(
            ContextCompat.getColor(context, R.color.transparent)
        )
    }
}
