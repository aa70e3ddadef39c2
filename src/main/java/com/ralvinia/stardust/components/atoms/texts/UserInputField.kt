/*
 * Wraps a Material TextInputLayout and its TextInputEditText, inflated from a layout, and exposes
 * setters for hint, prefix, end icon mode and editor action listener. XML attributes are applied
 * once during construction through setAttributes. The context-only constructor skips them.
 */
package com.ralvinia.stardust.components.atoms.texts

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ralvinia.stardust.R

/**
 * Draws material text input
 */
class UserInputField : FrameLayout {
    lateinit var tiEditText: TextInputEditText
    lateinit var tiInputLayout: TextInputLayout

    constructor(context: Context) : super(context) {
        setup(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup(attrs)
    }

    private fun setup(attrs: AttributeSet?) {
        // Inflating into this attaches the layout, so both inner views can be found by id.
        val view = inflate(getContext(), R.layout.atom_user_input_field, this)
        this.tiInputLayout = view.findViewById(R.id.tiInputLayout)
        this.tiEditText = view.findViewById(R.id.tiEditText)

        if (attrs != null) {
            setAttributes(attrs)
        }
    }

    /**
     * Each attribute is copied only when present in the given set, so values from the inflated
     * layout stay for the rest; being public, it can also be called later with another attribute
     * set.
     */
    fun setAttributes(attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.UserInputField)

        if (a.hasValue(R.styleable.UserInputField_inputHint)) {
            tiInputLayout.hint = a.getString(R.styleable.UserInputField_inputHint)
        }

        if (a.hasValue(R.styleable.UserInputField_inputPrefix)) {
            tiInputLayout.prefixText = a.getString(R.styleable.UserInputField_inputPrefix)
        }

        if (a.hasValue(R.styleable.UserInputField_inputError)) {
            tiInputLayout.error = a.getString(R.styleable.UserInputField_inputError)
        }

        if (a.hasValue(R.styleable.UserInputField_android_inputType)) {

            // Reads the framework android:inputType flags given on this view and passes them to
            // the edit text.
            tiEditText.inputType = a.getInt(
                R.styleable.UserInputField_android_inputType,
                InputType.TYPE_CLASS_TEXT
            )
        }
        a.recycle()
    }

    /**
     * Takes a string resource id, not text, and resolves it through the view's context.
     */
    fun setHint(hintResId: Int) { tiInputLayout.hint = context.getString(hintResId) }

    fun setPrefixText(prefixText: String) {
        tiInputLayout.prefixText = prefixText
    }

    fun setEditTextListener(listener: TextView.OnEditorActionListener) {
            tiEditText.setOnEditorActionListener(listener)
        }


    /**
     * Expects one of the TextInputLayout END_ICON constants.
     */
    fun setEndIconMode(endIconMode: Int) {
        tiInputLayout.endIconMode = endIconMode
    }
}
