package com.ralvinia.stardust.components.atoms.texts

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.FrameLayout

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ralvinia.stardust.R

/**
 * The DropdownTextField is a composite component that includes an editable text field with an end dropdown icon.
 * It is used to select text values by choosing one of the suggested values in the dropdown view.
 * The focusable value and the input type can be overridden through the XML attributes.
 */
class DropdownTextField : FrameLayout {
    private lateinit var tiInputLayout: TextInputLayout
    private lateinit var tiEditText: TextInputEditText

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        setup(attr)
    }

    constructor(context: Context, attr: AttributeSet, defStyleRes: Int) : super(
        context,
        attr,
        defStyleRes
    ) {
        setup(attr)
    }

    private fun setup(attrs: AttributeSet) {
        // This reuses the plain user-input layout, so the tiInputLayout and tiEditText ids must
        // exist there.
        val view = inflate(context, R.layout.atom_user_input_field, this)
        tiInputLayout = view.findViewById(R.id.tiInputLayout)
        tiEditText = view.findViewById(R.id.tiEditText)
        // The arrow is a compound drawable on the edit text, not a TextInputLayout end icon, so it
        // has no click handling of its own. Taps reach callers only through setOnClickListener.
        tiEditText.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_dropdown_vertical,
            0
        )
        setAttributes(attrs)
    }

    /**
     * Set XML attributes
     */
    private fun setAttributes(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.DropdownTextField).apply {
            if (hasValue(R.styleable.DropdownTextField_allowUserInput)) {
                // When false, the field cannot take focus, so a tap fires the click listener
                // instead of opening the keyboard. Without the attribute, the layout's own
                // focusable value stays.
                tiEditText.isFocusable =
                    getBoolean(R.styleable.DropdownTextField_allowUserInput, true)
            }
            if (hasValue(R.styleable.DropdownTextField_android_hint)) {
                tiInputLayout.hint = getString(R.styleable.DropdownTextField_android_hint)
            }
            if (hasValue(R.styleable.DropdownTextField_android_inputType)) {
                // The TYPE_CLASS_TEXT fallback is only a default, because this runs only when the
                // attribute is present.
                tiEditText.inputType =
                    getInt(
                        R.styleable.DropdownTextField_android_inputType,
                        InputType.TYPE_CLASS_TEXT
                    )
            }
            recycle()
        }
    }

    /**
     * Function to set the text on the dropdown text field, alternative to using the underlying edittext directly.
     */
    fun setText(text: String) {
        // If the layout has no edit text this call is a no-op instead of throwing.
        tiInputLayout.editText?.setText(text)
    }

    /**
     * Simplifies the process of clearing the text of the underlying edit text by providing a clear function.
     */
    fun clear() {
        tiInputLayout.editText?.text?.clear()
    }

    /**
     * Overrides the base on click listener to specifically attach the on click listener to the edit text field.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        // The listener goes to the edit text only; the frame itself receives none. Passing null
        // removes it.
        tiEditText.setOnClickListener(l)
    }


}
