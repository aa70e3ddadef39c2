/*
 * Filters a day's health events and hands them to an attached view. Call setView and setCategory
 * before setHealthEvents, because the category is read and the view updated only there. After
 * detachView, later updates reach no view.
 */
package com.ralvinia.home.features.health.timeline.day

import com.velralin.model.Child
import com.ralvinia.home.common.healthevents.HealthEventsFilter
import com.ralvinia.home.common.healthevents.isParentWakeUpEvent
import com.ralvinia.home.model.enums.EnumEventCategory
import model.Event

class HealthDayViewPresenter {

	private var view: IHealthDayView? = null
	private var child: Child? = null
	private var healthEvents: List<Event>? = null
	private var selectedCategory: EnumEventCategory? = null

	fun setView(view: IHealthDayView) {
		this.view = view
	}

	fun detachView() {
		this.view = null
	}

	fun setChild(child: Child) {
		this.child = child
	}

	fun setHealthEvents(healthEvents: List<Event>) {
		// With a category set, the list becomes HealthEventsFilter's groupAssociated result for
		// it. Otherwise only parent wake-up events are removed.
		selectedCategory?.let {
			this.healthEvents = HealthEventsFilter(healthEvents)
				.groupAssociated(it)
		} ?: run { this.healthEvents = healthEvents.filter { !it.isParentWakeUpEvent } }
		updateDataSet()
	}

	fun setCategory(selectedCategory: EnumEventCategory) {
		this.selectedCategory = selectedCategory
	}

	private fun updateDataSet() {
		healthEvents?.let {
			// The graph border changes only when a category is set, and the list is refreshed
			// either way.
			selectedCategory?.let { category ->
				view?.updateGraphBorder(category.toString())
				view?.updateRecyclerView(it)
			} ?: view?.updateRecyclerView(it)
		}
	}
}
