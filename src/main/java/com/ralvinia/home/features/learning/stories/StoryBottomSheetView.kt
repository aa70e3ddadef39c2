/*
 * Inflates the story sheet layout into this view and expands the enclosing bottom sheet when the
 * handle image is tapped. Expansion only works while this view's layout params are
 * CoordinatorLayout params whose behavior is a BottomSheetBehavior. Otherwise the as? casts yield
 * null and setStateExpanded does nothing.
 */
package com.ralvinia.home.features.learning.stories

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralvinia.home.R

class StoryBottomSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        setupAndInflateView()
    }

    fun setStateExpanded() {
        getBottomSheetBehaviour()?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getBottomSheetBehaviour(): BottomSheetBehavior<View>? {
        return (this.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<View>
    }
    
    private fun setupAndInflateView() {
        View.inflate(context, R.layout.story_bottom_sheet_view, this as ViewGroup)
        // The handle lookup is null-checked, so a layout without ivSheetHandle gets no click
        // listener instead of crashing.
        findViewById<ImageView>(R.id.ivSheetHandle)?.setOnClickListener { setStateExpanded() }
    }
}
