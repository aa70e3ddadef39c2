package com.ralvinia.stardust.components.atoms.texts

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.ralvinia.stardust.R

/**
 * A CappedLengthTextField is a component for entry of a text input that keeps track of Character count.
 */
class CappedLengthTextField : LinearLayout {
    private lateinit var editText: AppCompatEditText
    private lateinit var characterCountLabel: TextLabel

    /**
     * Null means no cap: no length filter is installed and the count label stays hidden.
     */
    private var maxLength: Int? = null

    private var inputHint: String? = null

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        setup(attr)
    }

    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(
        context,
        attr,
        defStyle
    ) {
        setup(attr)
    }

    private fun setup(attrs: AttributeSet) {
        inflate(context, R.layout.atom_capped_length_text_field, this)
        editText = findViewById(R.id.etTitle)
        characterCountLabel = findViewById(R.id.tlCharacterCount)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                setCurrentCharacterCount(editText.text?.length ?: 0)
            }
        })
        // The label stays hidden until setMaxLength runs, either from a non-zero maxLength
        // attribute or from code.
        characterCountLabel.visibility = View.GONE

        context.obtainStyledAttributes(
            attrs,
            R.styleable.CappedLengthTextField
        ).apply {
            if (hasValue(R.styleable.CappedLengthTextField_maxLength)) {
                getInteger(R.styleable.CappedLengthTextField_maxLength, 0).apply {
                    // A maxLength of 0 is treated as absent, so the field stays uncapped and the
                    // label stays hidden.
                    if (this != 0) {
                        setMaxLength(this)
                    }
                }
            }
            if (hasValue(R.styleable.CappedLengthTextField_inputHint)) {
                getString(R.styleable.CappedLengthTextField_inputHint)?.let {
                    //In case the string is an id of a string resource.
                    setInputHint(it)
                }
                getNonResourceString(R.styleable.CappedLengthTextField_inputHint)?.let {
                    //In case the string is the actual string.
                    setInputHint(it)
                }
            }
            // Recycle only after every attribute has been read; the array must not be used
            // afterwards.
            recycle()
        }
    }

    /**
     * Sets the maximum length for the edit text and shows the character count label.
     */
    fun setMaxLength(length: Int) {
        // Store the cap before applyAttributes, which reads maxLength to build the filter and the
        // label.
        maxLength = length
        characterCountLabel.visibility = View.VISIBLE
        applyAttributes()
    }

    /**
     * Stores the input hint and reapplies the attributes.
     */
    fun setInputHint(hint: String) {
        inputHint = hint
        applyAttributes()
    }

    /**
     * Sets the text for the edit text.
     */
    fun setInputFieldText(text: String) {
        editText.setText(text, TextView.BufferType.EDITABLE)
    }

    /**
     * Sets the text appearance for the edit text.
     */
    fun setInputFieldTextAppearance(id: Int) {
        // The single-argument setTextAppearance exists only from API 23; older versions need the
        // Context overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editText.setTextAppearance(id)
        } else {
            editText.setTextAppearance(context, id)
        }
    }

    /**
     * Sets the text appearance for the character count label.
     */
    fun setCharacterLimitTextAppearance(id: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            characterCountLabel.setTextAppearance(id)
        } else {
            characterCountLabel.setTextAppearance(context, id)
        }
    }

    /**
     * Sets the text watcher for the edit text.
     */
    fun setInputFieldTextWatcher(textWatcher: TextWatcher) {
        // Each call adds another wrapper, and earlier ones stay attached. While editing, the label
        // is also refreshed by the watcher registered in setup.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                textWatcher.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textWatcher.onTextChanged(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {
                // Read the length from editText itself so the label is updated before the caller's
                // afterTextChanged runs.
                setCurrentCharacterCount(editText.text?.length ?: 0)
                textWatcher.afterTextChanged(s)
            }

        })
    }

    private fun applyAttributes() {
        inputHint?.let { editText.hint = it }
        maxLength?.toInt()?.let { length ->
            editText.filters = arrayOf(InputFilter.LengthFilter(length))
            // Refresh the label at once. For example, an empty field capped at 50 shows a count of
            // 0 and a limit of 50.
            setCurrentCharacterCount(editText.text?.length ?: 0)
        }
    }

    private fun setCurrentCharacterCount(count: Int) {
        // Does nothing while no cap is set.
        maxLength?.toInt()?.let { length ->
            characterCountLabel.text =
                context.resources.getString(R.string.character_count_label, count, length)
        }
    }

}
