/*
 * Inflates a child selection block with a title, an optional subtitle and a RecyclerView into this
 * LinearLayout. Both constructors run setup, which binds the three views to public lateinit
 * properties and fills the texts from attributes. The title falls back to a string resource, and
 * the subtitle is shown only when its attribute is set. No adapter or layout manager is set on the
 * list here.
 */
package com.ralvinia.stardust.components.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import com.ralvinia.stardust.extensions.setIsVisible

class ChildSelectionView : LinearLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        setup(attrs)
    }

    lateinit var rvChildrenList: RecyclerView
    lateinit var tvChildSelectionTitle: TextLabel
    lateinit var tvChildSelectionSubTitle: TextLabel

    /**
     * Must run before any of the lateinit properties above is read.
     */
    private fun setup(attrs: AttributeSet) {
        val viewRoot = inflate(context, R.layout.molecule_child_selection, this)

        with(viewRoot) {
            rvChildrenList = findViewById(R.id.rvChildSelection)
            tvChildSelectionTitle = findViewById(R.id.tvChildSelectionTitle)
            tvChildSelectionSubTitle = findViewById(R.id.tvChildSelectionSubTitle)
        }

        val a =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.ChildSelectionView,
            )

        if (a.hasValue(R.styleable.ChildSelectionView_viewTitle)) {
            tvChildSelectionTitle.text =
                a.getString(R.styleable.ChildSelectionView_viewTitle)
        } else {
            // When no viewTitle attribute is given, the title comes from the child_selection_title
            // string resource.
            tvChildSelectionTitle.text = context.getString(R.string.child_selection_title)
        }

        // Visibility depends on whether the attribute is present, not on whether its text is
        // empty, so an empty subtitle still leaves the view visible.
        val hasSubtitle = a.hasValue(R.styleable.ChildSelectionView_viewSubtitle)
        tvChildSelectionSubTitle.setIsVisible(hasSubtitle)
        if (hasSubtitle) {
            tvChildSelectionSubTitle.text =
                a.getString(R.styleable.ChildSelectionView_viewSubtitle)
        }

        // Releases the TypedArray once all attributes have been read.
        a.recycle()
    }
}
