/*
 * Turns booking and request graphs into BookingSummaryListItem rows, and each conversion needs the
 * parent guardian.
 */
package com.ralvinia.home.features.bookings

import com.velralin.model.ParentGuardian
import com.velralin.model.bookings.BookingGraph
import com.velralin.model.bookings.BookingRequestGraph
import com.velralin.model.bookings.IBookingEventGraph

interface IBookingListDataMapper {

    fun getBookingEventsAsSummaryListItems(events: List<IBookingEventGraph>, parentGuardian: ParentGuardian): List<BookingSummaryListItem>

    fun getBookingSummaryListItem(
            booking: BookingGraph,
            parentGuardian: ParentGuardian
    ): BookingSummaryListItem

    /**
     * startDate defaults to null, so callers may leave it out and must name parentGuardian.
     */
    fun getBookingSummaryListItem(
            request: BookingRequestGraph,
            startDate: String? = null,
            parentGuardian: ParentGuardian
    ): BookingSummaryListItem

}
