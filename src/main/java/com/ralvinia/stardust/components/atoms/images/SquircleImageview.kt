/*
 * Wraps an image in a rounded card by inflating a layout into this ConstraintLayout and styling
 * the card and image from XML attributes. Each constructor calls setup, which looks up the
 * inflated card and image views and then applies corner radius, border size, border colour, scale
 * type and image source. Each of these is applied only when its attribute is present, so an absent
 * attribute leaves the layout's own value in place. cardView and imageView are first assigned in
 * setup.
 */
package com.ralvinia.stardust.components.atoms.images

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ralvinia.stardust.R

class SquircleImageview : ConstraintLayout
{
    lateinit var cardView: CardView
    lateinit var imageView: AppCompatImageView

    constructor(context: Context) : super(context) { setup(null, context) }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup(attrs, context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup(attrs, context)
    }

    // Must finish before cardView or imageView is read, since these lateinit fields are assigned
    // here from the inflated layout.
    fun setup(attrs: AttributeSet?, context: Context) {
        val view = View.inflate(context, R.layout.atom_squircle_imageview, this)
        cardView = view.findViewById(R.id.cardView)
        imageView = view.findViewById(R.id.imageView)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SquircleImageview);

        if (typedArray.hasValue(R.styleable.SquircleImageview_squircleCornerRadius)) {
            // alpha here holds the corner radius in px, which is given straight to the card's
            // rounded corners.
            val alpha = typedArray.getDimension(R.styleable.SquircleImageview_squircleCornerRadius, context.resources.getDimension(
                R.dimen.card_corner_radius_default))
            cardView.radius = alpha
        }

        if (typedArray.hasValue(R.styleable.SquircleImageview_squircleBorderSize)) {
            // The border size is truncated to whole pixels and used as equal content padding on
            // all four sides, so the card background shows as a frame of that width around the
            // image.
            val alpha = typedArray.getDimension(R.styleable.SquircleImageview_squircleBorderSize, 0f).toInt()
            cardView.setContentPadding(alpha, alpha, alpha, alpha)
        }

        if (typedArray.hasValue(R.styleable.SquircleImageview_squircleBorderColor)){
            // The border colour is painted as the card background, which shows only through the
            // padding set above.
            val color = typedArray.getColor(
                R.styleable.SquircleImageview_squircleBorderColor, ContextCompat.getColor(context, R.color.transparent))
            cardView.setCardBackgroundColor(color)
        }

        if (typedArray.hasValue(R.styleable.SquircleImageview_android_scaleType)) {
            // The stored integer is used directly as an index into ScaleType.values(); when the
            // default -1 comes back, CENTER_CROP is used instead.
            val alpha = typedArray.getInteger(R.styleable.SquircleImageview_android_scaleType, -1)
            if (alpha != -1) {
                val scaleType = ImageView.ScaleType.values()[alpha]
                imageView.scaleType = scaleType
            }
            else {
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
        if (typedArray.hasValue(R.styleable.SquircleImageview_squircleImageSrc)){
            val resource = typedArray.getDrawable(R.styleable.SquircleImageview_squircleImageSrc)
            imageView.setImageDrawable(resource)
        }
        // Recycled only after every attribute has been read.
        typedArray.recycle()
    }
}
