package com.ralvinia.stardust.components.atoms.texts

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ScaleXSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.ralvinia.stardust.R

/**
 * The KerningTextView is an extension of the base text view, that allows adjustment of the tracking value of a text view.
 * It differentiates from the stock text view by allowing the setting specifically of tracking on a per text view basis without
 * needing to resort to the use of paragraph styles.
 */
class KerningTextView : AppCompatTextView {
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

    /**
     * On creation of the kerning text view, the tracking value is applied if it is set.
     */
    private fun setup(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.KerningTextView).apply {
            if (hasValue(R.styleable.KerningTextView_textSpacing)) {
                // Spacing is applied only to the text present at inflation. Text set later stays
                // unspaced until applySpacing is called.
                applySpacing(getFloat(R.styleable.KerningTextView_textSpacing, 0.0f))
            }
            recycle()
        }
    }

    /**
     * Inserts a non breaking space between the characters of the text and scales these spaces
     * by the given spacing value.
     */
    fun applySpacing(spacing: Float) {
        // Null, empty and whitespace-only text are left unchanged.
        if(text == null || text.isBlank()) return

        val textAsSpacedString = StringBuilder()
        // This reads the current text, so calling it again on text that is already spaced adds
        // spaces between the inserted ones. For example, "abc" becomes "a", space, "b", space,
        // "c", five characters long.
        for (i in 0 until text.length) {
            textAsSpacedString.append(text[i])
            if ((i + 1) < text.length) {
                textAsSpacedString.append("\u00A0")
            }
        }

        val spannableString = SpannableString(textAsSpacedString.toString())
        if(textAsSpacedString.toString().length > 1) {
            // Starting at 1 with step 2 hits only the inserted spaces. The scale is (1 + spacing)
            // / 10, so spacing 0 gives 0.1 and spacing 9 gives a normal-width space.
            for (i in 1 until textAsSpacedString.toString().length step 2) {
                spannableString.setSpan(
                    ScaleXSpan((1 + spacing) / 10),
                    (i),
                    (i + 1),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        super.setText(spannableString, BufferType.SPANNABLE)
    }

}
