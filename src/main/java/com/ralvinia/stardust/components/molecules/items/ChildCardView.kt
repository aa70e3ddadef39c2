/*
 * Inflates a child card layout into this ConstraintLayout and exposes its image and name views for
 * callers to fill in.
 */
package com.ralvinia.stardust.components.molecules.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.texts.TextLabel

/**
 * Both constructors need an AttributeSet, so the view is built from XML or with an attribute set.
 * There is no context-only constructor.
 */
class ChildCardView : ConstraintLayout {
    lateinit var ivChildImage: ImageView
    lateinit var tvChildName: TextLabel

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setup(attrs)
    }

    private fun setup(attrs: AttributeSet) {
        View.inflate(context, R.layout.molecule_child_card_view, this)
        ivChildImage = findViewById<ImageView>(R.id.ivItemChildCard)
        tvChildName = findViewById<TextLabel>(R.id.tvItemChildCardName)
    }
}
