/*
 * Date-range screen contract: shows start, end, confirmation and day total, and opens date or time
 * pickers that pass the chosen value as a String to a callback.
 */
package com.ralvinia.home.features.bookings.request.create.leave

import java.util.Calendar

interface ILeaveRequestByDateView: ILeaveRequestView {

    fun setEnd(end: String)
    fun setStart(start: String)
    fun showCalendarPicker(startDate: Calendar, callback: (String) -> Unit)
    fun showTimePicker(startTime: Calendar, callback: (String) -> Unit)
    fun setConfirmationMessage(confirmationMessage: String)
    fun setTotalSelectedDays(days: Int)

}
