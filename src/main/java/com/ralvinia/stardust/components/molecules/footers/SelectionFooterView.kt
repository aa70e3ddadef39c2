/*
 * Inflates a footer with a title label and a ColoredButton, then applies button text and
 * background from XML attributes. setup binds both views before setAttributes runs, because the
 * attributes write into the button. The button is public so callers can wire clicks, while the
 * title is changed only through setTitle.
 */
package com.ralvinia.stardust.components.molecules.footers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.buttons.ColoredButton
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class SelectionFooterView : FrameLayout {

    private lateinit var title: TextLabel
    /**
     * Assigned during construction, so it is already initialised before any caller can read it.
     */
    lateinit var button: ColoredButton

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup(attrs)
    }

    private fun setup(attrs: AttributeSet) {
        val view = inflate(context, R.layout.molecule_selection_footer_view, this)
        button = view.findViewById(R.id.btnFooterSend)
        title = view.findViewById(R.id.tvFooterTitle)
        setAttributes(attrs)
    }

    private fun setAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectionFooterView)
        if (typedArray.hasValue(R.styleable.SelectionFooterView_buttonText)) {
            button.text = typedArray.getString(R.styleable.SelectionFooterView_buttonText)
        }
        if (typedArray.hasValue(R.styleable.SelectionFooterView_android_background)) {
            setBackgroundResource(typedArray.getResourceId(R.styleable.SelectionFooterView_android_background, 0))
        }
        // Recycling returns the array for reuse, so it must not be read after this line; any
        // attribute that is absent leaves the inflated layout's default.
        typedArray.recycle()
    }

    fun setTitle(text: String) {
        title.text = text
    }
}
