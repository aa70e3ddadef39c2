/*
 * Declares the screen the presenter drives: loading state, chart headings, the date-keyed event
 * list and navigation to a single day's events.
 */
package com.ralvinia.home.features.health.timeline.week

import model.Event
import java.util.Date

interface IHealthWeekView {
    fun setLoadingViewVisibility(isVisible: Boolean)
    fun setChartSubtitle(subtitle: String)
    fun setChartTitle(selectedDate: Date)
    fun updateRecyclerView(events: Map<String, List<Event>>)
    fun goToDaySummaryView(events: List<Event>)
}
