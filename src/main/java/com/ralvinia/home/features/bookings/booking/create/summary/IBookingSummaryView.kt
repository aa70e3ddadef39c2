/*
 * Callbacks through which the booking summary presenter updates its screen.
 */
package com.ralvinia.home.features.bookings.booking.create.summary

interface IBookingSummaryView {
    fun setupHeader(childName: String, serviceName: String)
    fun setupFooter(itemCount: Int)
    fun updateRecyclerView(selectedItems: List<Any>)
    fun showBookingReceiptView()
    fun setServiceImage(url: String)
}
