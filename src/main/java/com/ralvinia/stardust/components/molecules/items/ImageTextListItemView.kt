/*
 * Reuses the item_child_selection layout as a plain image-and-title row. setup inflates it, binds
 * the image and title to public properties, recolors the title, and hides the subtitle, message
 * and upgrade pill. Callers then fill only the two exposed views.
 */
package com.ralvinia.stardust.components.molecules.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.other.PillView
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class ImageTextListItemView : ConstraintLayout {
    lateinit var ivItemImage: AppCompatImageView
    lateinit var tvItemTitle: TextLabel

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setup()
    }

    private fun setup() {
        // View.inflate with this as the root returns this view, so findViewById and context inside
        // apply refer to this ConstraintLayout.
        View.inflate(context, R.layout.item_child_selection, this).apply {
            ivItemImage = findViewById(R.id.ivChildSelectionItemChildImage)
            tvItemTitle = findViewById(R.id.tvChildSelectionItemTitle)
            tvItemTitle.setTextColor(ContextCompat.getColor(context, R.color.color_cosmic_shade_0))
            // GONE rather than INVISIBLE, so the hidden views take no space and the row collapses
            // to the image and the title.
            findViewById<TextLabel>(R.id.tvChildSelectionItemSubtitle).visibility = View.GONE
            findViewById<TextLabel>(R.id.tvChildSelectionItemMessage).visibility = View.GONE
            findViewById<PillView>(R.id.pvChildSelectionItemUpgrade).visibility = View.GONE
        }
    }
}
