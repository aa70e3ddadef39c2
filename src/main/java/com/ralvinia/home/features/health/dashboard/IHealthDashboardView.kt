/*
 * Callbacks the presenter invokes to refresh, open a calendar or redraw one child.
 */
package com.ralvinia.home.features.health.dashboard

interface IHealthDashboardView {
    fun updateDataSet()
    fun showCalendarSelection(childFKey : String, selectedDate : String)
    fun updatedChildData(childFkey: String)

}
