/*
 * Inflates a single outcome label into itself and exposes it to callers. The label's text color is
 * set to a fixed cosmic shade during construction. All three constructors run the same setup, and
 * layout attributes are not read.
 */
package com.ralvinia.stardust.components.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class OutcomesView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup()
    }

    /**
     * Assigned in setup, so it can be used as soon as the view has been constructed, for example
     * to set the outcome name.
     */
    lateinit var tvOutcomeName: TextLabel

    private fun setup() {
        val view = View.inflate(context, R.layout.item_outcome_view, this)
        tvOutcomeName = view.findViewById(R.id.tvOutcomeName)
        tvOutcomeName.setTextColor(ContextCompat.getColor(context, R.color.color_cosmic_shade_0))
    }
}
