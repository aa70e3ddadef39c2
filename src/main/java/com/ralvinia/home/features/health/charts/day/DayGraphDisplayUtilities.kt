/*
 * Builds the icon bitmap for an event's category and type, used inside a timeline cell. It asks
 * EventDisplayUtilities for the drawable and rasterises it at a size derived from the graph's
 * circle radius.
 */
package com.ralvinia.home.features.health.charts.day

import android.content.Context
import android.graphics.Bitmap

import com.ralvinia.home.R
import com.ralvinia.home.common.graphics.DrawableUtilities
import com.ralvinia.home.common.graphics.EventDisplayUtilities
import com.ralvinia.home.model.enums.EnumEventCategory
import com.ralvinia.home.model.enums.EnumEventType

import kotlin.math.roundToInt

class DayGraphDisplayUtilities(val context: Context) {

    /*
        Get the bitmap we should use for the provided event's type
        icon that should appear inside the timeline cell
     */
    fun getBitmapForEventType(eventCategory: EnumEventCategory, eventType: EnumEventType): Bitmap {
        val iconUtil = EventDisplayUtilities(eventCategory.toString(), eventType.toString())
        val iconDrawable = iconUtil.getEventIconSource()
        // getDimension returns pixels as a float, so a 16px radius gives a 20px square icon after
        // scaling by 1.25 and rounding.
        val iconSize = (context.resources.getDimension(R.dimen.timeline_graph_circle_radius) * 1.25).roundToInt()
        val iconBitmap = DrawableUtilities.getVectorDrawableAsBitmap(
            context,
            iconUtil.getDrawableID(context, iconDrawable.second),
            iconSize,
            iconSize
        )
        return iconBitmap
    }
}
