/*
 * Extends the shared leave presenter contract for an hour range tied to a booking, taking start
 * and end times and producing a date-time description.
 */
package com.ralvinia.home.features.bookings.request.create.leave

interface ILeaveRequestByHourPresenter: ILeaveRequestPresenter {

    fun getDateTimeDescription(): String

    fun attachView(view: ILeaveRequestByHourView)
    fun setBookingFkey(bookingFkey: String)
    fun setStartTime(startTime: String)
    fun setEndTime(endTime: String)

}
