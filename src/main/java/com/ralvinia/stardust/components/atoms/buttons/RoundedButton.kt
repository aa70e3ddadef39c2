/*
 * Extends ColoredButton with a fixed corner radius and height, mixed-case auto-sized text, and a
 * setText override that capitalizes each word. The parent's setup runs inside the super
 * constructor, and this class's setup runs after it.
 */
package com.ralvinia.stardust.components.atoms.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.TextViewCompat
import com.ralvinia.stardust.R

class RoundedButton: ColoredButton {

    constructor(context: Context): super(context) {
        setup()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
    ): super(context, attrs) {
        setup()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
    ): super(context, attrs, defStyleAttr) {
        setup()
    }

    fun setup() {
        cornerRadius = resources.getDimensionPixelSize(R.dimen.rounded_button_corner_radius)
        setHeight(resources.getDimensionPixelSize(R.dimen.rounded_button_height))
        isAllCaps = false
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, AUTO_SIZE_TEXT_TYPE_UNIFORM)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // For example "load more items" becomes "Load More Items". Only each first letter changes,
        // words split on single spaces only, and null text stays null.
        val capitalCaseText = text?.split(SPACE_DELIMITER)
            ?.joinToString(SPACE_DELIMITER) { string -> string.capitalize() }
        super.setText(capitalCaseText, type)
    }

}
