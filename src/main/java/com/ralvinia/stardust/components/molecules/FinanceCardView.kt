/*
 * Builds a finance card by inflating a card layout into this ConstraintLayout and keeping
 * references to its card, root and text and icon children. Setup reads the BookingCardView
 * styleable attributes from XML to give the card a corner radius and a diagonal gradient
 * background. setBackgroundGradient can later replace that gradient from code.
 */
package com.ralvinia.stardust.components.molecules

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.texts.KerningTextView
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class FinanceCardView : ConstraintLayout {
    lateinit var cvFinanceView: CardView
    lateinit var clRootView: ConstraintLayout
    lateinit var tvServiceName: KerningTextView
    lateinit var ivServiceIcon: ImageView
    lateinit var tvDueDate: TextLabel
    lateinit var tvAmount: TextLabel

    /**
     * There is no context-only constructor, so the view is built with XML attributes, which setup
     * needs.
     */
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

    private fun setup(attrs: AttributeSet) {
        val view = View.inflate(context, R.layout.molecule_finance_card_view, this)
        cvFinanceView = view.findViewById(R.id.cvFinance)
        clRootView = view.findViewById(R.id.clFinanceRoot)
        tvServiceName = view.findViewById(R.id.tvFinanceCardServiceName)
        ivServiceIcon = view.findViewById(R.id.ivFinanceCardServiceIcon)
        tvDueDate = view.findViewById(R.id.tcFinanceCardDueDate)
        tvAmount = view.findViewById(R.id.tvFinanceCardAmount)

        // The attributes come from the BookingCardView styleable, so this card takes the same XML
        // attribute names as that one.
        val typedArray =
            context.obtainStyledAttributes(attrs,
                R.styleable.BookingCardView
            )

        // A missing radius attribute gives 0f, which is only applied if both gradient colors are
        // also set.
        val cornerRadius =
            if (typedArray.hasValue(R.styleable.BookingCardView_bookingCardCornerRadius)) {
                typedArray.getFloat(R.styleable.BookingCardView_bookingCardCornerRadius, 0f)
            } else {
                0f
            }

        // Both colors must be present to build the gradient and apply the radius. With a radius of
        // 12 but only a start color, the card keeps its layout radius and background.
        if (typedArray.hasValue(R.styleable.BookingCardView_gradientStartColor) &&
            typedArray.hasValue(R.styleable.BookingCardView_gradientEndColor)
        ) {

            // The transparent fallback is never used here, since hasValue has already confirmed
            // both colors.
            val startColor =
                typedArray.getColor(
                    R.styleable.BookingCardView_gradientStartColor,
                    ContextCompat.getColor(context, R.color.transparent)
                )
            val endColor =
                typedArray.getColor(
                    R.styleable.BookingCardView_gradientEndColor,
                    ContextCompat.getColor(context, R.color.transparent)
                )

            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(startColor, endColor)
            )

            cvFinanceView.radius = cornerRadius
            clRootView.background = gradientDrawable
        }
        // The TypedArray is recycled on both paths, after every value has been read.
        typedArray.recycle()
    }

    /**
     * Replaces only the root background with a top-left to bottom-right gradient. It leaves the
     * card radius unchanged, and it needs setup to have run first, which every constructor does.
     */
    fun setBackgroundGradient(startColor: Int, endColor: Int) {
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(startColor, endColor)
        )
        clRootView.background = gradientDrawable
    }
}
