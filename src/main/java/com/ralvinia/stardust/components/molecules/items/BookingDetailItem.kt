/*
 * Inflates a label-and-description row into this ConstraintLayout and exposes both text views as
 * public properties. Every constructor runs setup first, so tvLabel is already bound when
 * setTextWithSpacing is called.
 */
package com.ralvinia.stardust.components.molecules.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.texts.KerningTextView
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class BookingDetailItem : ConstraintLayout {
    lateinit var tvLabel: KerningTextView
    lateinit var tvDescription: TextLabel

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setup()
    }

    fun setup() {
        View.inflate(context, R.layout.molecule_booking_detail_item, this)
        tvLabel = findViewById<KerningTextView>(R.id.tvBookingDetailItemLabel)
        tvDescription = findViewById<TextLabel>(R.id.tvBookingDetailItemDescription)
    }

    /**
     * Sets the label text first and then calls applySpacing with the given value. tvDescription is
     * not touched here; callers fill it through its property.
     */
    fun setTextWithSpacing(text: String, spacing: Float) {
        tvLabel.text = text
        tvLabel.applySpacing(spacing)
    }
}
