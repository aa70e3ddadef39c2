/*
 * Binds one day of events to a TimelineGraphView whose x axis is minutes since midnight. The
 * constructor picks the visible window and tick count, then configures the graph once;
 * addGraphData later turns events into coloured dots plus sleep/awake lines, and addAccentColor
 * tints the graph. The window fields are read by both setupGraph and the current-time bias
 * calculation, so they must be set before setupGraph runs.
 */
package com.ralvinia.home.features.health.charts.day

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.TimeUnit
import com.ralvinia.home.common.datetime.TimeUtilities
import com.ralvinia.home.common.datetime.joda.toTimeUnit
import com.ralvinia.home.common.graphics.EventDisplayUtilities
import com.ralvinia.home.features.health.charts.interfaces.IGraphViewHolder
import com.ralvinia.home.helpers.ChildEventHelper
import com.ralvinia.home.model.enums.EnumEventCategory
import com.ralvinia.home.model.enums.EnumEventType
import com.ralvinia.stardust.components.organisms.TimelineGraphView
import com.ralvinia.stardust.utilities.GraphEntry

import java.util.Calendar

import model.Event

/*
    Holds a DayHealthGraph in the adapter for displaying
    the graph for one day
 */
class DayGraphViewHolder(
    itemView: View,
    private val showCurrentTimeIndicator: Boolean,
    showExpandedGraph: Boolean = false
) : RecyclerView.ViewHolder(itemView), IGraphViewHolder {

    private val eventGraph: TimelineGraphView = itemView.findViewById(R.id.dayGraph)
    private var defaultGraphMin: TimeUnit
    private var defaultGraphMax: TimeUnit
    private var defaultIntervals: Int

    /**
     * The expanded graph covers the whole day, 0 to 1440 minutes in 12 intervals (2 hours each);
     * the compact graph covers 360 to 1080 minutes in 6 intervals, also 2 hours each.
     */
    init {
        if(showExpandedGraph){
            defaultGraphMin = TimeUnit(hours = 0, minutes = 0)
            defaultGraphMax = TimeUnit(hours = 24, minutes = 0)
            defaultIntervals = 12
        } else {
            defaultGraphMin = TimeUnit(hours = 6, minutes = 0)
            defaultGraphMax = TimeUnit(hours = 18, minutes = 0)
            defaultIntervals = 6
        }
        // Called last in init because setupGraph reads the three window fields assigned above.
        setupGraph()
    }

    override fun setupGraph() {
        val context = itemView.context
        // Axis bounds are passed in minutes, the same unit used for every GraphEntry x value in
        // addGraphData.
        eventGraph.setupGraph(
            graphMin =  defaultGraphMin.toMinutes(),
            graphMax = defaultGraphMax.toMinutes(),
            xAxisIntervals =  defaultIntervals,
            showCurrentTimeIndicator = showCurrentTimeIndicator,
            currentTimeBias = getHorizontalBiasness()
        )
        // The converter turns minute values back into clock text, so 1110 is shown as "6:30 PM".
        eventGraph.setUnitConverter(
            TimeMarkerUnitConversion(context)
        )
    }

    /**
     * Each remaining event becomes one dot at its event time in minutes. Sleep and awake events
     * are paired separately into lines, all drawn at the same y value.
     */
    override fun addGraphData(events: List<Event>) {
        /*
            Create data for renderer
         */
        //Create the graph point entries to display events
        //Sleep check points are drawn together with awake events using a specific line,
        //so we want to remove them from the list that's plotted as individual points.
        val eventPoints: List<GraphEntry> = ChildEventHelper.filterRemoveSleepCheck(events)
            .map { event ->
                val fixedTime = TimeUtilities.parseEventTime(event.eventTime)
                val category = EnumEventCategory.getEnumByValue(event.category)
                val type = EnumEventType.getEnumByValue(event.action)
                // Events whose category or action does not map to a known enum are turned into
                // null here and then dropped by filterNotNull.
                if(type != null && category != null){
                    val displayProps = EventDisplayUtilities(category.toString(), type.name)
                    val colorRes = displayProps.getAssociatedColorResource()
                    val color: Int = ContextCompat.getColor(itemView.context, colorRes)
                    // The dot has a colour but no icon bitmap.
                    GraphEntry(
                        x = fixedTime.toTimeUnit().toMinutes(),
                        dotColor = color,
                        dotImageBitmap = null
                    )
                } else null
            }.filterNotNull()

        //Get our event pairs and turn each into a line
        val linePoints = ChildEventHelper.pairSleepAwakeEvents(events)
            .map { newLine ->
                newLine.createLine(itemView.context, DEFAULT_DAYGRAPH_AXIS_Y)
            }
        eventGraph.setGraphEntries(eventPoints, linePoints)
    }

    override fun addAccentColor(colorRes: Int) {
        eventGraph.setAccentColor(colorRes)
    }

    /**
     * Gives the fraction of the visible window that has elapsed at the current time. For example,
     * 9:00 on the 6 to 18 window gives (540 - 360) / 720 = 0.25. Times outside the window give
     * values below 0 or above 1; 3:00 gives -0.25.
     */
    private fun getHorizontalBiasness() : Float {
        val currentTimeUnit = TimeUnit(Calendar.getInstance()[Calendar.HOUR_OF_DAY], Calendar.getInstance().get(Calendar.MINUTE))
        val currentTime = currentTimeUnit.toMinutes().toFloat()
        return (currentTime- defaultGraphMin.toMinutes())/(defaultGraphMax.toMinutes() - defaultGraphMin.toMinutes())
    }
}
