/*
 * Turns a matched sleep event and awake event into a horizontal line drawable for a graph. The x
 * positions are minutes taken from each event's time, and y is fixed by the caller.
 */
package com.ralvinia.home.helpers

import android.content.Context
import androidx.core.content.ContextCompat
import com.ralvinia.home.common.datetime.TimeUtilities
import com.ralvinia.home.common.datetime.joda.toTimeUnit
import com.ralvinia.home.common.graphics.EventDisplayUtilities
import com.ralvinia.home.model.enums.EnumEventCategory
import com.ralvinia.home.model.enums.EnumEventType
import com.ralvinia.stardust.components.atoms.graphs.LineDrawable
import model.Event

data class SleepPair(val sleepEvent: Event, val awakeEvent: Event) {

    fun createLine(context: Context, positionY: Int): LineDrawable {
        val lineStroke: Float = LineDrawable.getDefaultLineStroke(context)

        // The colour comes from the sleep category's sleeping type, so every pair draws in the
        // same colour.
        val colorResource: Int = EventDisplayUtilities(
            EnumEventCategory.SLEEP.toString(), EnumEventType.SLEEPING.toString()
        ).getAssociatedColorResource()
        val colorPrimary = ContextCompat.getColor(context, colorResource)

        // Both event times become minutes, and the line runs from the sleep minute to the awake
        // minute at the same y.
        val startMinute = TimeUtilities.parseEventTime(sleepEvent.eventTime).toTimeUnit().toMinutes()
        val endMinute = TimeUtilities.parseEventTime(awakeEvent.eventTime).toTimeUnit().toMinutes()

        return LineDrawable(startMinute, positionY, endMinute, positionY, colorPrimary, lineStroke)
    }
}
