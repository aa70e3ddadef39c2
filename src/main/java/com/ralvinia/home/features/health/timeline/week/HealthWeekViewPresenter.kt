/*
 * Holds a child's health events for the weekly timeline, filters them and pushes them to the
 * attached view grouped by date. It also returns one day's events when that day is picked. Call
 * setView before setHealthEvents, because updates made while no view is attached are dropped.
 */
package com.ralvinia.home.features.health.timeline.week

import com.velralin.model.Child
import com.ralvinia.home.common.healthevents.HealthEventsFilter
import com.ralvinia.home.common.healthevents.isParentWakeUpEvent
import com.ralvinia.home.model.enums.EnumEventCategory
import model.Event

class HealthWeekViewPresenter {
    private lateinit var child: Child
    private var healthEvents: List<Event>? = null
    private var selectedCategory: EnumEventCategory? = null
    private var view: IHealthWeekView? = null

    fun setView(view: IHealthWeekView) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    fun setChild(child: Child) {
        this.child = child
    }

    fun setHealthEvents(healthEvents: List<Event>) {
        // With a category set, related events are grouped by HealthEventsFilter. With no category,
        // parent wake-up events are removed.
        this.healthEvents = selectedCategory?.let {
            HealthEventsFilter(healthEvents).groupAssociated(it)
        } ?: healthEvents.filter { !it.isParentWakeUpEvent }

        updateDataSet()
    }

    private fun updateDataSet() {
        // groupBy keys rows by the raw eventDate string and keeps dates in their first-seen order.
        val map = healthEvents?.groupBy { it.eventDate }
        map?.let {
            view?.updateRecyclerView(it)
        }
    }

    fun getEventEventsForDay(selectedDate: String) {
        // Exact string match on eventDate. A day with no events still sends an empty list, but
        // nothing is sent if events were never set.
        val dayHealthEvents = healthEvents?.filter { it.eventDate == selectedDate }
        dayHealthEvents?.let {
            view?.goToDaySummaryView(it)
        }
    }
}
