/*
 * Inflates the item_fab_menu layout into this ConstraintLayout and binds its icon and label views
 * to public properties that callers set directly.
 */
package com.ralvinia.stardust.components.molecules.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class FABMenuItem : ConstraintLayout {
    lateinit var ivMenuIcon: AppCompatImageView
    lateinit var tvMenuLabel: TextLabel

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
     * Runs once from each constructor. The inflated views become children of this view, which is
     * why findViewById on this view finds them.
     */
    fun setup() {
        View.inflate(context, R.layout.item_fab_menu, this)
        ivMenuIcon = findViewById(R.id.ivFABMenuIcon)
        tvMenuLabel = findViewById(R.id.tvFABMenuLabel)
    }
}
