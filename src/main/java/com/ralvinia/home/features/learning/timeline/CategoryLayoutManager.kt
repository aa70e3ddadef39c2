/*
 * Adds a custom smooth scroller to a linear layout manager: horizontally it snaps the target by
 * where it currently sits, and it moves at a fixed time per inch on any screen density.
 */
package com.ralvinia.home.features.learning.timeline

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CategoryLayoutManager(val context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    private fun getSmoothScroller(): LinearSmoothScroller {
        return object : LinearSmoothScroller(context) {
            override fun getHorizontalSnapPreference(): Int {
                // With SNAP_TO_ANY, the scroller aligns the target's start or end depending on
                // where the target currently is relative to the parent.
                return SNAP_TO_ANY
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                // Time per pixel is 125 ms divided by the density, so at 480 dpi one pixel takes
                // about 0.26 ms and every inch takes 125 ms.
                return MILLISECONDS_PER_INCH / displayMetrics!!.densityDpi
            }
        }
    }

    /**
     * The recyclerView and state arguments are ignored. Each call builds a new scroller aimed at
     * the given position.
     */
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?, state: RecyclerView.State?,
        position: Int,
    ) {
        getSmoothScroller().apply {
            targetPosition = position
            startSmoothScroll(this)
        }
    }

    companion object {
        const val MILLISECONDS_PER_INCH = 125f
    }
}
