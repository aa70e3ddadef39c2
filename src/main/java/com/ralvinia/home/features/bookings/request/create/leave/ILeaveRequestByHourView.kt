/*
 * Hour-range screen contract: shows the date-time description and a success message for the
 * request type that was sent.
 */
package com.ralvinia.home.features.bookings.request.create.leave

import com.ralvinia.home.model.enums.bookings.EnumLeaveRequestType

interface ILeaveRequestByHourView: ILeaveRequestView {

    fun setDateTimeDescription(dateDescription: String)

    fun showSuccessMessage(requestType: EnumLeaveRequestType)

}
