/*
 * Extends the shared leave presenter contract with date-range operations: attaching the date view,
 * updating start and end, and counting selected days.
 */
package com.ralvinia.home.features.bookings.request.create.leave

interface ILeaveRequestByDatePresenter: ILeaveRequestPresenter {

    fun getSelectedDaysCount(): Int

    fun attachView(view: ILeaveRequestByDateView)

    fun updateStartDateTime()
    fun updateEndDateTime()
    fun setInitialStartDate(start: String)
    fun setEndDate(end: String)

}
