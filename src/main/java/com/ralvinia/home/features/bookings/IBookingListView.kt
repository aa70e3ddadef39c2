/*
 * Callbacks the bookings presenter invokes to show items, errors, calendar events and loading
 * state.
 */
package com.ralvinia.home.features.bookings

interface IBookingListView {

    fun showBookingsAfterSelectedDate(selectedDate: String, bookingsList: List<BookingSummaryListItem>)
    fun showError(error: Error)
    fun setLoadingViewVisibility(isVisible: Boolean)
    fun showEventsForMonthInCalendar(events: List<BookingSummaryListItem>)

}
