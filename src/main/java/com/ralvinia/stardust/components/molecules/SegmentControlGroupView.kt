/*
 * Horizontal CheckableListLayout that draws the segment_control_separator drawable between
 * neighbouring children only, never before the first or after the last.
 */
package com.ralvinia.stardust.components.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.ralvinia.stardust.R

class SegmentControlGroupView constructor(context: Context, attrs: AttributeSet? = null) : CheckableListLayout(context, attrs) {

    init {
        setOrientation(LinearLayout.HORIZONTAL)
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.segment_control_separator)
    }
}
