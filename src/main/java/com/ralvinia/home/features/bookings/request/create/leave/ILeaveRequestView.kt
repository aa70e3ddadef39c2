/*
 * Display operations shared by both leave screens: request type, title, subtitle and comment, plus
 * a receipt view for a NewBookingRequest and an error message.
 */
package com.ralvinia.home.features.bookings.request.create.leave

import com.ralvinia.home.features.bookings.request.NewBookingRequest
import com.ralvinia.home.model.enums.bookings.EnumLeaveRequestType

interface ILeaveRequestView {

    fun setSelectedRequestType(requestType: EnumLeaveRequestType)
    fun setTitle(title: String)
    fun setSubtitle(subTitle: String)
    fun setComment(comment: String)
    fun showReceiptView(receipt: NewBookingRequest)
    fun showErrorMessage(errorMessage: String)

}
