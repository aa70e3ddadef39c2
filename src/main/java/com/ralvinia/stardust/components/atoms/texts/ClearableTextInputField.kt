package com.ralvinia.stardust.components.atoms.texts

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.FrameLayout

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ralvinia.stardust.R

/**
 * The ClearableTextInputField component is a Composite component that includes a text input with an end icon for clearing the input.
 */
class ClearableTextInputField : FrameLayout {
    lateinit var tiInputLayout:TextInputLayout
    lateinit var tiEditText:TextInputEditText
    lateinit var userInputField:UserInputField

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
        val view = inflate(context, R.layout.atom_clearable_text_input_field, this)
        // The layout and edit text are taken from the inner field, so all three properties refer
        // to the same views.
        userInputField= view.findViewById(R.id.txtUserInput)
        tiInputLayout = userInputField.tiInputLayout
        tiEditText = userInputField.tiEditText

        userInputField.setAttributes(attrs)
        // This runs after setAttributes, so the clear-text end icon is applied last.
        userInputField.setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT)

        tiEditText.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //Hide the error message when a user inputs
                tiInputLayout.error = ""
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Set whether the text input will display an error or not.
     */
    fun setError(showError:Boolean){
        // This only turns the error area on or off; the message text is set separately on
        // tiInputLayout.
        tiInputLayout.isErrorEnabled = showError
    }


}
