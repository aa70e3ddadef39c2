/*
 * Compound view for one food row: every constructor inflates the same layout into itself and binds
 * an icon and three labels, which callers then fill in.
 */
package com.ralvinia.home.features.health.details

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvinia.home.R
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class DetailItemView : ConstraintLayout {
    lateinit var ivIcon: AppCompatImageView
    lateinit var tvFoodName: TextLabel
    lateinit var tvSize: TextLabel
    lateinit var tvSeparator: TextLabel

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup()
    }

    /**
     * Inflating with this as the root attaches the layout, so findViewById on the returned view
     * finds the children, and all four lateinit fields are set before any constructor returns.
     */
    private fun setup() {
        val view = View.inflate(context, R.layout.item_food_details, this)
        ivIcon = view.findViewById(R.id.ivFoodItemIcon)
        tvFoodName = view.findViewById(R.id.tvFoodName)
        tvSize = view.findViewById(R.id.tvFoodAmount)
        tvSeparator = view.findViewById(R.id.tvFoodSep)

    }

}
