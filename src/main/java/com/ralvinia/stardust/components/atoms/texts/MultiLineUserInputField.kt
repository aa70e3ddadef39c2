/*
 * Inflates a multi-line Material text input layout and exposes its inner edit text through a few
 * helpers, applying hint, lines and maxLines from XML. Both constructors run setup, which must
 * bind the two views before setAttributes writes to them.
 */
package com.ralvinia.stardust.components.atoms.texts

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ralvinia.stardust.R

class MultiLineUserInputField : FrameLayout {
    private lateinit var tiInputLayout: TextInputLayout
    private lateinit var tiEditText: TextInputEditText

    constructor(context:Context,attr:AttributeSet):super(context, attr) {
        setup(attr)
    }

    constructor(context:Context,attr:AttributeSet,defStyleRes:Int):super(context, attr, defStyleRes) {
        setup(attr)
    }

    private fun setup(attrs:AttributeSet){
        val v: View = inflate(context, R.layout.atom_multi_line_user_input_field, this)
        tiInputLayout = v.findViewById(R.id.tiInputLayout)
        tiEditText = v.findViewById(R.id.tiEditText)
        setAttributes(attrs)
    }

    private fun setAttributes(attrs:AttributeSet){
        context.obtainStyledAttributes(attrs,R.styleable.MultiLineUserInputField).apply {
            // Each attribute is applied only when present in XML, so the layout's own values stay
            // otherwise, and the fallback of 1 is never reached.
            if(hasValue(R.styleable.MultiLineUserInputField_android_hint)){
                tiInputLayout.hint=getString(R.styleable.MultiLineUserInputField_android_hint)
            }
            if(hasValue(R.styleable.MultiLineUserInputField_android_lines)){
                // setLines sets both the minimum and maximum line count, so a maxLines read next
                // replaces that maximum.
                tiEditText.setLines(getInt(R.styleable.MultiLineUserInputField_android_lines,1))
            }
            if(hasValue(R.styleable.MultiLineUserInputField_android_maxLines)){
                tiEditText.maxLines=getInt(R.styleable.MultiLineUserInputField_android_maxLines,1)
            }
            // The typed array can't be read after recycle, so every read happens above.
            recycle()
        }
    }

    /**
     * Simplifies the process of adding a value to the underlying edit text field of the user input field.
     */
    fun setText(text:String){
        tiEditText.setText(text, TextView.BufferType.EDITABLE)
    }

    /**
     * Simplifies the process of the edit text TextWatcher, to keep views and other UI elements updated.
     */
    fun setTextChangedListener(listener:TextWatcher){
        // Each call adds another watcher, and earlier ones stay attached.
        tiEditText.addTextChangedListener(listener)
    }
}
