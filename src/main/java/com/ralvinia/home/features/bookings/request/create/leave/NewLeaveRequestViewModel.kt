package com.ralvinia.home.features.bookings.request.create.leave

import androidx.lifecycle.ViewModel

import com.velralin.model.Child
import com.ralvinia.home.features.bookings.request.NewBookingRequest
import com.ralvinia.home.model.enums.bookings.EnumLeaveRequestType

/**
 * Holds the leave or booking request being made; each value stays null until set.
 */
class NewLeaveRequestViewModel : ViewModel() {
    var child: Child? = null
    var serviceFkey: String? = null
    var startDate: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var bookingFkey: String? = null
    var leaveType: EnumLeaveRequestType? = null
    var newHolidayRequest: NewBookingRequest? = null
}
