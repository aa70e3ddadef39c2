package com.ralvinia.home.features.bookings

import com.velralin.model.ParentGuardian
import com.velralin.model.bookings.BookingGraph
import com.velralin.model.bookings.BookingRequestGraph
import com.velralin.model.bookings.IBookingEventGraph
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.datetime.daysBetween
import com.ralvinia.home.model.enums.bookings.EnumBookingStatus
import com.ralvinia.home.model.enums.bookings.EnumBookingSummaryType
import com.ralvinia.home.model.mapper.getEndTime
import com.ralvinia.home.model.mapper.getChildByFkey
import com.ralvinia.home.model.mapper.getStartDate
import com.ralvinia.home.model.mapper.getStartTime
import com.ralvinia.home.model.mapper.getStatus
import com.ralvinia.home.model.mapper.getType
import com.ralvinia.home.model.mapper.isMultiDay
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

                event.isMultiDay()?.run {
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

                                // and then the end date, at the start's time of day, so that daysBetween counts calendar days
                                val endDay = Calendar.getInstance().apply { time = parse(event.endTime); set(Calendar.HOUR_OF_DAY, startDay[Calendar.HOUR_OF_DAY]); set(Calendar.MINUTE, startDay[Calendar.MINUTE]) }

                                // and create a loop between the two, one iteration per day.
                                for (x in 0..startDay.daysBetween(endDay)) {
                                    // Both timestamps must match the pattern, or parse throws
                                    // ParseException. The range is inclusive: if daysBetween
                                    // returns 2, three items are added, for the start day, the
                                    // middle day and the end day. Every item keeps the request's
                                    // original start and end times.
                                    items.add(getBookingSummaryListItem(
                                        request = event,
                                        startDate = DateUtilities.getStringDatefromDate(
                                            date = startDay.time,
                                            pattern = "yyyy-MM-dd"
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
            eventFkey = booking.fkey,
            eventType = EnumBookingSummaryType.BOOKING,
            status = EnumBookingStatus.CONFIRMED,
            flag = booking.getType(),
            date = (booking as IBookingEventGraph).getStartDate(),
            startTime = (booking as IBookingEventGraph).getStartTime(),
            endTime = (booking as IBookingEventGraph).getEndTime(),
            childName = booking.childName.split(" ").first(),
            serviceName = parentGuardian.getChildByFkey(booking.childFkey)?.services?.find {
                // serviceName is empty when the child or the service cannot be found.
                it.fkey == booking.serviceFkey }?.name ?: "",
            roomName = booking.roomName
        )

    /**
     * A non-null startDate replaces the request's own date for per-day items. Requests never carry
     * details.
     */
    override fun getBookingSummaryListItem(request: BookingRequestGraph, startDate: String?, parentGuardian: ParentGuardian): BookingSummaryListItem =
        BookingSummaryListItem(
            eventFkey = request.fkey,
            eventType = EnumBookingSummaryType.REQUEST,
            status = request.getStatus(),
            flag = request.getType(),
            date = startDate ?: (request as IBookingEventGraph).getStartDate(),
            startTime = (request as IBookingEventGraph).getStartTime(),
            endTime = (request as IBookingEventGraph).getEndTime(),
            childName = request.childName.split(" ").first(),
            serviceName = parentGuardian.getChildByFkey(request.childFkey)?.services?.find {
                it.fkey == request.serviceFkey }?.name ?: "",
            roomName = null
        )
}
