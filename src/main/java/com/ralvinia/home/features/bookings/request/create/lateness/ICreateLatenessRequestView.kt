/*
 * Contract the presenter uses to drive the lateness screen: fill the booking card and spinner,
 * show a suggested time, toggle loading, and report success or failure per booking type.
 */
package com.ralvinia.home.features.bookings.request.create.lateness

import com.ralvinia.home.model.enums.bookings.EnumBookingType

interface ICreateLatenessRequestView {
    fun setupBookingCardView(
        startTime: String,
        endTime: String,
        date: String,
        serviceName: String
    )

    fun setupSpinnerView(latenessOptions: Array<String>)
    fun setSuggestedLatenessTime(time: String)
    fun showSuccessMessage(type: EnumBookingType)
    fun showErrorMessage(type: EnumBookingType)
    fun setLoadingViewVisibility(isVisible: Boolean)
}
