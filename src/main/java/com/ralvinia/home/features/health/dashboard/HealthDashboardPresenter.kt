/*
 * Mediates between a dashboard view and a view model: new child data is stored in the view model
 * and the view is told to refresh, and picked dates are written onto the matching child. Calls
 * made before attaching, or after detachView, skip whichever side is missing.
 */
package com.ralvinia.home.features.health.dashboard

import com.ralvinia.home.model.classes.ChildHealthData
import com.ralvinia.home.viewmodels.health.HealthDashboardViewModel

class HealthDashboardPresenter {

    private var view: IHealthDashboardView? = null
    private var healthDashboardViewModel: HealthDashboardViewModel? = null
    /**
     * Reads through to the view model, so it is empty until one is attached.
     */
    val healthDataList: List<ChildHealthData>
        get() = healthDashboardViewModel?.healthDataList ?: emptyList()

    fun attachView(view: IHealthDashboardView) {
        this.view = view
    }

    fun detachView() {
        this.view = null
    }

    fun attachViewModel(viewModel: HealthDashboardViewModel) {
        this.healthDashboardViewModel = viewModel
    }

    fun setChildHealthDataList(list: List<ChildHealthData>) {
        this.healthDashboardViewModel?.healthDataList = list
        this.view?.updateDataSet()
    }

    fun showEventCalendar(childFKey: String, selectedDate: String){
        this.view?.showCalendarSelection(childFKey, selectedDate)
    }
    fun setSelectedDateForChild(childFkey: String, selectedDate: String) {
        val finalChildData = healthDataList.firstOrNull { it.child.fkey == childFkey }
        finalChildData?.selectedDate = selectedDate
        // The view is notified even when no child matched the key.
        this.view?.updatedChildData(childFkey)
    }
}
