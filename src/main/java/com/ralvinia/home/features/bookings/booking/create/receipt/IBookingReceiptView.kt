/*
 * Receives receipt-screen updates from BookingReceiptPresenter: error banner, confirmation counts,
 * request message and item list.
 */
package com.ralvinia.home.features.bookings.booking.create.receipt

interface IBookingReceiptView {

    fun showTopLevelErrorMessage(message: String)
    fun setTopLevelErrorVisibility(visible: Boolean)

    fun updateCardView(bookingCount: Int, requestCount: Int)

    fun updateRecyclerView(selectedItems: List<Any>)

    fun bookingRequestsMessage(requestCount: Int)
}
