/*
 * Adapts a BookingRequest into a display BookingSummary and tells whether the request spans more
 * than one calendar day; status crosses over by enum constant name.
 */
package com.ralvinia.home.model.mapper

import com.velralin.model.bookings.BookingRequest
import com.ralvinia.home.model.classes.bookings.BookingSummary
import com.ralvinia.home.model.enums.bookings.EnumBookingStatus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun BookingRequest.toBookingSummary(): BookingSummary {
    return BookingSummary(
        fkey = this.eventId?.toString() ?: "",
        startDateTime = this.startDateTime,
        endDateTime = this.endDateTime,
        status = this.getStatus(),
        bookingType = this.getType(),
        childName = this.child.fullName ?: "",
        serviceName = this.service.name ?: ""
    ).apply {
        // this@toBookingSummary picks the request, because this inside apply is the new summary.
        comment = this@toBookingSummary.comment
        serviceTelephone = this@toBookingSummary.service.phone
        childFkey = this@toBookingSummary.child.fkey
    }
}

/**
 * Compares day of year and year in the default time zone and ignores clock time: a start on day
 * 365 and an end on day 1 of the next year gives true, while the same day gives false, as does an
 * end before the start. An unparseable string throws ParseException.
 */
fun BookingRequest.isMultiDay(): Boolean {
    if (endDateTime == null) {
        return false
    }
    endDateTime?.let { endDateStr ->
        val calendar = Calendar.getInstance()
        calendar.time = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZ",
            Locale.getDefault()
        ).parse(startDateTime)


        val endCalendar = Calendar.getInstance()
        endCalendar.time = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZ",
            Locale.getDefault()
        ).parse(endDateStr)

        val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
        val year = calendar.get(Calendar.YEAR)


        val endDayOfYear = endCalendar.get(Calendar.DAY_OF_YEAR)
        val endYear = endCalendar.get(Calendar.YEAR)


        return year < endYear || (year == endYear && dayOfYear < endDayOfYear)
    }
    return false
}

fun BookingRequest.getStatus(): EnumBookingStatus {
    // valueOf throws IllegalArgumentException when the name has no match in EnumBookingStatus.
    return EnumBookingStatus.valueOf(this.status.name)
}
