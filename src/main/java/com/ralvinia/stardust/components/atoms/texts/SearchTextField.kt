/*
 * Combines an edit text and a clear button, inflated from a layout, inside this ConstraintLayout.
 * A text watcher shows or hides the button depending on whether the field has text. Tapping the
 * button empties the field, which triggers the watcher again.
 */
package com.ralvinia.stardust.components.atoms.texts

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.ralvinia.stardust.R
import com.ralvinia.stardust.utilities.setVisibility

/**
 * Search text field with a button that clears the entered text.
 */
class SearchTextField : ConstraintLayout {
    lateinit var btnClearSearch: AppCompatImageView
    lateinit var txtSearch: AppCompatEditText

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup()
    }

    private fun setup() {
        // inflate attaches the layout to this view and returns it, so the lookups below search its
        // children.
        val view = inflate(context, R.layout.atom_search_text_field, this)
        txtSearch = view.findViewById<AppCompatEditText>(R.id.txtSearch)
        btnClearSearch = view.findViewById<AppCompatImageView>(R.id.btnClearSearch)


        txtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Only this callback acts; it passes true to the setVisibility extension when at least
            // one character is present.
            override fun afterTextChanged(sequence: Editable) {
                btnClearSearch.setVisibility(sequence.length > 0)
            }
        })

        btnClearSearch.setOnClickListener {
            // Setting empty text fires afterTextChanged with length 0, which passes false for the
            // button.
            txtSearch.setText("")
        }
    }
}
