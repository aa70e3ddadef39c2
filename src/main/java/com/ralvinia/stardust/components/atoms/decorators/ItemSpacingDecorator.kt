/*
 * Adds fixed spacing around RecyclerView items, and any side left null is not touched. Top and
 * bottom gaps are skipped on the first and last items, so space falls only between rows.
 */
package com.ralvinia.stardust.components.atoms.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecorator(
    private val left: Int? = null,
    private val top: Int? = null,
    private val right: Int? = null,
    private val bottom: Int? = null
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        left?.let {
            outRect.left = it
        }
        top?.let {
            // Position 0 gets no top gap, but a view at NO_POSITION (-1) still gets one.
            if (position != 0) {
                outRect.top = it
            }
        }
        right?.let {
            outRect.right = it
        }
        bottom?.let {
            // With 5 items, position 4 gets no bottom gap; with no adapter, dataSize is 0 and only
            // position -1 is skipped.
            val dataSize = parent.adapter?.itemCount ?: 0
            if (position != dataSize - 1)
                outRect.bottom = it
        }
    }
}
