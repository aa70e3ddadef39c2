/*
 * Callbacks that a day-timeline screen implements so a presenter can push graph and list updates.
 */
package com.ralvinia.home.features.health.timeline.day

import model.Event

interface IHealthDayView {
	fun updateGraphBorder(selectedCategoryName: String)
	fun updateRecyclerView(events: List<Event>)
	fun setLoadingViewVisibility(isVisible: Boolean)
}
