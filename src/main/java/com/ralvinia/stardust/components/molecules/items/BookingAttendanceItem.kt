/*
 * Inflates the booking attendance layout into this ConstraintLayout and keeps its icon, title,
 * subtitle and time views in public properties that callers fill in directly. Every constructor
 * calls setup, so all four properties are bound before any caller can reach them.
 */
package com.ralvinia.stardust.components.molecules.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class BookingAttendanceItem : ConstraintLayout {
    lateinit var ivIcon: ImageView
    lateinit var tvTitle: TextLabel
    lateinit var tvSubtitle: TextLabel
    lateinit var tvTime: TextLabel

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setup()
    }

    /**
     * Inflating with this as the root attaches the layout's views as children of this view, which
     * is why the lookups that follow find them by searching this view's own tree.
     */
    fun setup() {
        View.inflate(context, R.layout.molecule_booking_attendance_item, this)
        ivIcon = findViewById(R.id.ivBookingDetailsAttendanceIcon)
        tvTitle = findViewById(R.id.tvBookingDetailsAttendanceTitle)
        tvSubtitle = findViewById(R.id.tvBookingDetailsAttendanceSubTitle)
        tvTime = findViewById(R.id.tvBookingDetailsAttendanceTime)
    }
}
