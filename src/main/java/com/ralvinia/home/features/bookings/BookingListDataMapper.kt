package com.ralvinia.home.features.bookings

import com.velralin.model.ParentGuardian
import com.velralin.model.bookings.BookingGraph
import com.velralin.model.bookings.BookingRequestGraph
import com.velralin.model.bookings.IBookingEventGraph
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.datetime.daysBetween
import com.ralvinia.home.model.enums.bookings.EnumBookingStatus
import com.ralvinia.home.model.enums.bookings.EnumBookingSummaryType
import com.ralvinia.home.model.mapper.endTime
import com.ralvinia.home.model.mapper.getChildByFkey
import com.ralvinia.home.model.mapper.isMultiDay
import com.ralvinia.home.model.mapper.startDate
import com.ralvinia.home.model.mapper.startTime
import com.ralvinia.home.model.mapper.status
import com.ralvinia.home.model.mapper.type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Builds one list item per firm booking and per single-day request, and one per calendar day for
 * multi-day requests.
 */
class BookingListDataMapper : IBookingListDataMapper {
    override fun getBookingEventsAsSummaryListItems(events: List<IBookingEventGraph>, parentGuardian: ParentGuardian): List<BookingSummaryListItem> {

        val items = mutableListOf<BookingSummaryListItem>()

        // Output keeps the input order. Events of other types, and requests whose isMultiDay is
        // null, produce no item.
        events.forEach { event ->
            when (event) {
                // a firm booking can only ever be a single booking
                is BookingGraph -> items.add(getBookingSummaryListItem(event, parentGuardian))

                // a booking request can be a single-day or multi-day booking, so we need split the multi-day
                // bookings across each day in the multi-day span.
                is BookingRequestGraph ->

                isMultiDay(event)?.run {
                    // first, if it's not a multi-day booking, then we can just display it on the only day it's for.
                    if (this.not()) {
                        // No per-day date is passed here, so the request's own start date is used.
                        items.add(getBookingSummaryListItem(
                            request = event,
                            parentGuardian = parentGuardian
                        ))
                    } else {
                        // if it's multi-day, we need to split it across every day between the start & end times.
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                            .apply { timeZone = TimeZone.getTimeZone("UTC") }
                            .run {
                                // first, get the start date...
                                val startDay = Calendar.getInstance().apply { time = parse(event.startTime) }

                                // and then the end date...
                                val endDay = Calendar.getInstance().apply { time = parse(event.endTime) }

                                // and create a loop between the two, one iteration per day.
                                for (x in 0..daysBetween(startDay, endDay)) {
                                    // Both timestamps must match the pattern, or parse throws
                                    // ParseException. The range is inclusive: if daysBetween
                                    // returns 2, three items are added, for the start day, the
                                    // middle day and the end day. Every item keeps the request's
                                    // original start and end times.
                                    items.add(getBookingSummaryListItem(
                                        request = event,
                                        startDate = DateUtilities.getStringDatefromDate(
                                            date = startDay.time,
                                            format = "yyyy-MM-dd"
                                        ),
                                        parentGuardian = parentGuardian
                                    ))
                                    // Advancing after the add makes the first item the start day.
                                    startDay.add(Calendar.DATE, 1)
                                }
                            }
                    }
                }
            }
        }
        return items
    }

    /**
     * Firm bookings are always CONFIRMED and show the room as details. The child's first name is
     * the text before the first space, or the whole name if there is none.
     */
    override fun getBookingSummaryListItem(booking: BookingGraph, parentGuardian: ParentGuardian): BookingSummaryListItem =
        BookingSummaryListItem(
            fkey = booking.fkey,
            type = EnumBookingSummaryType.BOOKING,
            status = EnumBookingStatus.CONFIRMED,
            bookingType = booking.type,
            startDate = (booking as IBookingEventGraph).startDate,
            startTime = (booking as IBookingEventGraph).startTime,
            endTime = (booking as IBookingEventGraph).endTime,
            childFirstName = booking.childName.split(" ").first(),
            serviceName = parentGuardian.getChildByFkey(booking.childFkey)?.services?.find {
                // serviceName is empty when the child or the service cannot be found.
                it.fkey == booking.serviceFkey }?.name ?: "",
            details = booking.roomName
        )

    /**
     * A non-null startDate replaces the request's own date for per-day items. Requests never carry
     * details.
     */
    override fun getBookingSummaryListItem(request: BookingRequestGraph, startDate: String?, parentGuardian: ParentGuardian): BookingSummaryListItem =
        BookingSummaryListItem(
            fkey = request.fkey,
            type = EnumBookingSummaryType.REQUEST,
            status = request.status,
            bookingType = request.type,
            startDate = startDate ?: (request as IBookingEventGraph).startDate,
            startTime = (request as IBookingEventGraph).startTime,
            endTime = (request as IBookingEventGraph).endTime,
            childFirstName = request.childName.split(" ").first(),
            serviceName = parentGuardian.getChildByFkey(request.childFkey)?.services?.find {
                it.fkey == request.serviceFkey }?.name ?: "",
            details = null
        )
}
