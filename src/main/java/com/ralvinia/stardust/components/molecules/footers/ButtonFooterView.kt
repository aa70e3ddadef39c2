/*
 * Inflates a footer layout holding one RoundedButton into this FrameLayout and configures it from
 * XML attributes. Both constructors run setup, which binds the button before reading attributes
 * because buttonText is written into it. Callers reach the button through getActionButton to
 * attach listeners.
 */
package com.ralvinia.stardust.components.molecules.footers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.buttons.RoundedButton

class ButtonFooterView : FrameLayout {

    private lateinit var btnAction: RoundedButton

    /**
     * Only XML-style constructors exist, so an AttributeSet is always required to build this view.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup(attrs)
    }

    private fun setup(attrs: AttributeSet) {
        val view = inflate(context, R.layout.molecule_button_footer_view, this)
        btnAction = view.findViewById(R.id.btnFooterSend)
        setAttributes(attrs)
    }

    private fun setAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonFooterView)
        if (typedArray.hasValue(R.styleable.ButtonFooterView_buttonText)) {
            btnAction.text = typedArray.getString(R.styleable.ButtonFooterView_buttonText)
        }
        // The background must be a resource reference, because getResourceId returns the default 0
        // otherwise, and setBackgroundResource takes 0 as no background.
        if (typedArray.hasValue(R.styleable.ButtonFooterView_android_background)) {
            setBackgroundResource(typedArray.getResourceId(R.styleable.ButtonFooterView_android_background, 0))
        }
        typedArray.recycle()
    }

    fun getActionButton() = btnAction
}
