/*
 * Inflates a layout holding a description label and a colored button into this LinearLayout, and
 * offers setters for the label text and the button's click listener. Setup reads no attributes, so
 * XML attributes only configure the LinearLayout itself. Each setter looks its child up by id on
 * every call and does nothing if it is not found.
 */
package com.ralvinia.stardust.components.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.buttons.ColoredButton
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class DescriptiveButton : LinearLayout {

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        setup()
    }

    private fun setup() {
        inflate(context, R.layout.molecule_descriptive_button, this)
    }

    fun setDescriptionLabel(descriptionText: String) {
        findViewById<TextLabel>(R.id.tlDescriptiveLabel)?.text = descriptionText
    }

    fun setOnButtonClickListener(onClickListener: OnClickListener) {
        findViewById<ColoredButton>(R.id.cbDescriptiveButton)?.setOnClickListener(onClickListener)
    }
}
