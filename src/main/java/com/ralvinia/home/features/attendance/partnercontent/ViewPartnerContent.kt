/*
 * A ConstraintLayout that inflates the partner content layout into itself when constructed. It
 * then exposes the card, title label and image so callers can fill and style them directly.
 */
package com.ralvinia.home.features.attendance.partnercontent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvinia.home.databinding.LayoutPartnerContentBinding
import com.ralvinia.stardust.components.atoms.texts.TextLabel

/**
 * The only constructor takes a non-null AttributeSet, so the view can come from XML inflation but
 * not from a bare Context.
 */
class ViewPartnerContent constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    /**
     * attachToParent is true, so the inflated views become children of this layout right away.
     */
    private val binding: LayoutPartnerContentBinding =
        LayoutPartnerContentBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    fun getCardView(): CardView {
        return binding.cvItemPartnerCard
    }

    fun getPartnerTextView(): TextLabel {
        return binding.tvTitle
    }

    fun getPartnerImageView(): ImageView {
        return binding.ivImageContainer
    }
}
