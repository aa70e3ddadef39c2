package com.ralvinia.stardust.components.atoms.other

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.ralvinia.stardust.R

/**
 * A divider line. Its size comes from the layout; a background set there replaces the default
 * colour.
 */
class Separator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    init {
        if (background == null) {
            setBackgroundResource(R.color.color_cosmic_shade_7)
        }
    }
}
