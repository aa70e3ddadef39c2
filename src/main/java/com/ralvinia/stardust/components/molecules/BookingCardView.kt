/*
 * Inflates a booking card layout into this ConstraintLayout, binds its child views to public
 * properties, and styles them from XML attributes. Both constructors take an attribute set and
 * call setup, which must finish before any of the lateinit properties is read. An icon attribute
 * replaces the image. A diagonal gradient background and the card corner radius are applied
 * together, and only when both gradient colors are given.
 */
package com.ralvinia.stardust.components.molecules

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class BookingCardView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        setup(attrs)
    }

    /**
     * All of these are assigned in setup; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cvBookingView: CardView
    lateinit var clRootView: ConstraintLayout
    lateinit var tvTitle: TextLabel
    lateinit var tvSubtitle: TextLabel
    lateinit var tvTime: TextLabel
    lateinit var tvServiceName: TextLabel
    lateinit var ivIcon: ImageView
    lateinit var tvSeparator: TextLabel

    fun setup(attrs: AttributeSet) {
        // Passing this as the root attaches the inflated views as children, so the findViewById
        // calls below search that content.
        val viewRoot = inflate(context, R.layout.molecule_booking_card_view, this)

        with(viewRoot) {
            cvBookingView = findViewById(R.id.cvBookingView)
            clRootView = findViewById(R.id.clBookingCardRoot)
            tvTitle = findViewById(R.id.tvBookingCardTitle)
            tvSubtitle = findViewById(R.id.tvBookingCardSubtitle)
            tvTime = findViewById(R.id.tvBookingCardTime)
            tvServiceName = findViewById(R.id.tvBookingCardServiceName)
            ivIcon = findViewById(R.id.ivBookingCardIcon)
            tvSeparator = findViewById(R.id.tvSeparator)
        }

        val a = context.obtainStyledAttributes(attrs, R.styleable.BookingCardView)
        // Without the attribute, or when it yields a null drawable, the image set by the layout
        // stays as it is.
        if (a.hasValue(R.styleable.BookingCardView_bookingCardViewIconRes)) {
            val drawable = a.getDrawable(R.styleable.BookingCardView_bookingCardViewIconRes)
            if (drawable != null) {
                ivIcon.setImageDrawable(drawable)
            }
        }

        // The radius defaults to 0f, but it is only applied inside the gradient branch below, so a
        // radius given without both colors changes nothing.
        val cornerRadius =
            if (a.hasValue(R.styleable.BookingCardView_bookingCardCornerRadius)) a.getFloat(R.styleable.BookingCardView_bookingCardCornerRadius, 0f) else 0f

        // Both colors must be present; with only one of them, neither the background nor the
        // radius is touched.
        if (a.hasValue(R.styleable.BookingCardView_gradientStartColor) && a.hasValue(R.styleable.BookingCardView_gradientEndColor)) {
            val colorStart = a.getColor(
                R.styleable.BookingCardView_gradientStartColor,
                ContextCompat.getColor(context, R.color.transparent)
            )
            val colorEnd = a.getColor(
                R.styleable.BookingCardView_gradientEndColor,
                ContextCompat.getColor(context, R.color.transparent)
            )
            // TL_BR runs the start color from the top-left corner to the end color at the
            // bottom-right.
            val gradient = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(colorStart, colorEnd)
            )
            cvBookingView.radius = cornerRadius
            clRootView.background = gradient
        }

        // Releases the TypedArray, so no attribute may be read after this line.
        a.recycle()
    }
}
