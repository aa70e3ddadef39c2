/*
 * Callbacks the booking request presenter drives. They display the title, subtitle, times and
 * comment, open a time picker that returns the chosen time as a string, toggle error and enabled
 * states, and receive the finished NewBookingRequest to save.
 */
package com.ralvinia.home.features.bookings.request.create.booking

import com.ralvinia.home.features.bookings.request.NewBookingRequest
import java.util.Calendar

interface INewBookingRequestView {
    fun saveRequest(bookingRequest: NewBookingRequest)
    fun setStart(time: String)
    fun setEnd(time: String)
    fun setSubtitle(serviceName: String)
    fun setTitle(title: String)
    fun setComment(comment: String)
    fun showTimePicker(startTime: Calendar, callback: (String) -> Unit)
    fun setVisibilityOfInvalidEndTimeErrorMessage(isVisible: Boolean)
    fun setStartEndTimeEnabled(isEnabled: Boolean)
    fun setActionButtonEnabled(isEnabled: Boolean)
}
