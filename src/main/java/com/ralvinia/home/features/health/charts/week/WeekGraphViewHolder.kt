/*
 * Shows one week of events as seven bars, one per day index 0–6, and reports which events lie
 * behind a tapped bar. The constructor sets up the chart once. Each addGraphData call then zeroes
 * every bar, groups the events by date, sets each day's bar height and records that day's events
 * in a map that the tap listener reads. When the category is sleep the bars hold hours slept and
 * an average line is drawn; otherwise they hold event counts.
 */
package com.ralvinia.home.features.health.charts.week

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.NewDateUtilities
import com.ralvinia.home.common.graphics.EventDisplayUtilities
import com.ralvinia.home.common.healthevents.HealthEventsFilter
import com.ralvinia.home.common.healthevents.SleepEventCalculations
import com.ralvinia.home.features.health.charts.interfaces.IGraphViewHolder
import com.ralvinia.home.model.enums.EnumEventCategory
import com.ralvinia.stardust.components.organisms.BarGraphView
import model.Event

class WeekGraphViewHolder(itemView: View, private val selectedCategory: EnumEventCategory?=null, private val valueClickListener: GraphValueClickListener?=null) : RecyclerView.ViewHolder(itemView),
    IGraphViewHolder{

    private val eventGraph: BarGraphView
    /**
     * Kept for the holder's lifetime and changed in place; only y is ever reassigned, so x stays
     * the day index 0–6 that lookups match on.
     */
    private val entries: MutableList<BarEntry> = WeekGraphDisplayUtilities.generateDefaultWeekBarEntries().toMutableList()
    /**
     * Maps a day index to that day's events; it is rebuilt by each addGraphData call and read when
     * a bar is tapped.
     */
    private var eventListGroupedByDayIndex : MutableMap<Int, List<Event>>? = LinkedHashMap()


    init {
        eventGraph = itemView.findViewById(R.id.weekGraph)
        setupGraph()
    }

    override fun setupGraph() {
        eventGraph.setPinchZoom(false)
        eventGraph.setDoubleTapToZoomEnabled(false)
        setupYAxis(selectedCategory)
        eventGraph.setOnChartValueSelectedListener(object : OnChartValueSelectedListener{
            override fun onValueSelected(e: Entry, h: Highlight) {
                // The bar's x is the day index, so this passes on that day's events, or null when
                // the day had none in the last load.
                valueClickListener?.onGraphValueClicked(eventListGroupedByDayIndex?.get(e.x.toInt()))
            }

            override fun onNothingSelected() {

            }
        })
    }

    override fun addGraphData(events: List<Event>) {
        // Zeroing the reused entries and clearing the map first stops days from an earlier load
        // from showing or answering taps.
        entries.forEach {
            it.y = 0f
        }
        eventListGroupedByDayIndex?.clear()
       // With no events, only the chart's no-data message is set, in a 36 px font of the cosmic
       // shade colour.
       if (events.isEmpty()){
           eventGraph.setNoDataText(itemView.context.getString(R.string.no_records_found))
           eventGraph.getPaint(Chart.PAINT_INFO).apply {
               this.color = ContextCompat.getColor(itemView.context, R.color.color_cosmic_shade_3)
               this.textSize = 36F
           }
       } else {
           // Apply the category's bar colours and group its associated events if a category is provided
           var modifiedEvents = events
           if (selectedCategory!=null){
               val gradientArray = EventDisplayUtilities(selectedCategory.toString(), "").getAssociatedColorGradient()
               eventGraph.setStartAndEndBarGradients(ContextCompat.getColor(itemView.context, gradientArray.second), ContextCompat.getColor(itemView.context, gradientArray.first))
               // With a category, events go through groupAssociated before grouping by date, so
               // the bars reflect its result rather than the raw list.
               modifiedEvents = HealthEventsFilter(modifiedEvents).groupAssociated(selectedCategory)
           }
           val groupedEvents = modifiedEvents.groupBy {event->
              event.eventDate
           }
           groupedEvents.entries.forEach {
               val dayValue = NewDateUtilities.getDayOfWeek(it.key)
               // A day index with no bar at that x changes no bar, but the events are still stored
               // in the map below.
               val barEntry = entries.find { barEntry->
                   barEntry.x == dayValue.toFloat()
               }
               barEntry?.y = getYValue(it.value)
               // Map the day index to the list of events on that day
               eventListGroupedByDayIndex?.set(dayValue, it.value)
           }
           eventGraph.setDataEntries(entries)
           // Set the current average line if enabled
           if (eventGraph.isAverageLineEnabled()){
               val graphAverage = calculateAverageValue()
               eventGraph.setGraphAverage(graphAverage)
           }
           eventGraph.notifyDataSetChanged()

       }

    }

    fun setSelectedDate(date: String){
        NewDateUtilities.parseStringToDateTime(date, "yyyy-MM-dd")
        val selectedDateIndex = NewDateUtilities.getDayOfWeek(date)
        // Selects the bar whose x equals the given date's day index.
        eventGraph.highlightValue(selectedDateIndex.toFloat(), 0)
    }

    fun getGraphAverage(): Float{
        return calculateAverageValue()
    }

    /**
     * Averages only bars above zero, so days with nothing logged do not pull it down. For example,
     * bars 7, 0 and 8 give (7+8)/2 = 7.5, and with no positive bar the result is 0.
     */
    private fun calculateAverageValue(): Float{
        val validDurationEntries = entries.filter {
            it.y>0f
        }
        return if (validDurationEntries.isNotEmpty()){
            val sum = validDurationEntries.sumOf {
                it.y.toDouble()
            }
            sum.toFloat()/validDurationEntries.size
        } else validDurationEntries.size.toFloat()
    }

    override fun addAccentColor(colorRes: Int) {

    }

    /**
     * For sleep, the bar is the total sleep minutes of the day's sleep-category events divided by
     * 60, so 450 minutes gives 7.5 hours; category matching ignores case. Any other category, or
     * none, uses the event count.
     */
    private fun getYValue(eventList: List<Event>): Float{
        return if (selectedCategory == EnumEventCategory.SLEEP){
            if (eventList.isNotEmpty()){
                val sleepEvents = eventList.filter {
                    it.category.equals(EnumEventCategory.SLEEP.toString(), true)
                }
                val sleepTiming = SleepEventCalculations(itemView.context, sleepEvents).getTotalSleepTimeInMinutes()
                sleepTiming.toFloat()/60
            } else eventList.size.toFloat()
        } else {
            eventList.size.toFloat()
        }
    }

    /**
     * Only sleep changes the chart here: values shown as durations, the average line turned on,
     * and right-axis steps of 1.
     */
    private fun setupYAxis(selectedCategory: EnumEventCategory?){
        if (selectedCategory == EnumEventCategory.SLEEP){
            eventGraph.setValueType(BarGraphView.ValueType.Duration)
            eventGraph.enableAverageLine(true)
            eventGraph.axisRight?.granularity = 1F
        }
    }
}
