/*
 * Extension functions that turn booking graph objects into the app's booking, attendance and
 * suggestion models. Start and end times arrive as UTC strings in the GOLDEN_GATEWAY pattern and
 * go through DateUtilities into the device's default time zone as a date, 12-hour time, 24-hour
 * time or a timestamp with an offset. Booking type and status enums are mapped by constant name,
 * so the app enums must declare matching names. Service name and telephone are found through the
 * supplied ParentGuardian, first by child key and then by service key, and fall back to empty
 * strings.
 */
package com.ralvinia.home.model.mapper

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velralin.model.ParentGuardian
import com.velralin.model.bookings.AttendancesGraph
import com.velralin.model.bookings.BookingGraph
import com.velralin.model.bookings.BookingRequestGraph
import com.velralin.model.bookings.BookingSuggestionGraph
import com.velralin.model.bookings.IBookingEventGraph
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.model.classes.bookings.BookingAttendance
import com.ralvinia.home.model.classes.bookings.BookingSummary
import com.ralvinia.home.model.classes.bookings.SuggestionSummary
import com.ralvinia.home.model.enums.bookings.BookingAttendanceType
import com.ralvinia.home.model.enums.bookings.EnumBookingStatus
import com.ralvinia.home.model.enums.bookings.EnumBookingType

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.Interval

/**
 * The Z is a quoted literal, so the pattern ignores any offset in the text; callers set UTC as the
 * parse zone to read it correctly.
 */
private const val GOLDEN_GATEWAY_BOOKING_UTC_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"

/**
 * valueOf throws IllegalArgumentException when the graph's type name has no matching
 * EnumBookingType constant.
 */
fun BookingGraph.getType(): EnumBookingType {
    return EnumBookingType.valueOf(this.type.name)
}

/**
 * The date is taken in the device zone, so a start at 22:30 UTC shows as the following day on a
 * device ten hours ahead.
 */
fun IBookingEventGraph.getStartDate(): String {
    return DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
        dateStr = startTime,
        fromDateFormat = GOLDEN_GATEWAY_BOOKING_UTC_DATE_FORMAT,
        toDateFormat = "yyyy-MM-dd",
        fromTimeZone = TimeZone.getTimeZone("UTC"),
        toTimeZone = TimeZone.getDefault()
    )
}

/**
 * The pattern gives 12-hour time with a marker, so 13:05 in the device zone becomes "01:05 PM".
 */
fun IBookingEventGraph.getStartTime(): String {
    return DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
        dateStr = startTime,
        fromDateFormat = GOLDEN_GATEWAY_BOOKING_UTC_DATE_FORMAT,
        toDateFormat = "hh:mm a",
        fromTimeZone = TimeZone.getTimeZone("UTC"),
        toTimeZone = TimeZone.getDefault()
    )
}

fun IBookingEventGraph.getEndTime(): String {
    return DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
        dateStr = endTime,
        fromDateFormat = GOLDEN_GATEWAY_BOOKING_UTC_DATE_FORMAT,
        toDateFormat = "hh:mm a",
        fromTimeZone = TimeZone.getTimeZone("UTC"),
        toTimeZone = TimeZone.getDefault()
    )
}

/**
 * The request's action is mapped by name, so each action needs an EnumBookingStatus constant of
 * the same name, or valueOf throws.
 */
fun BookingRequestGraph.getStatus(): EnumBookingStatus {
    return EnumBookingStatus.valueOf(this.action.name)
}

fun BookingRequestGraph.getType(): EnumBookingType {
    return EnumBookingType.valueOf(this.type.name)
}

/**
 * Returns true when the end falls on a later calendar day than the start, false when both fall on
 * the same day, and null when parsing fails. The day and year are read from Calendar instances,
 * which use the device's default zone; UTC only governs the parsing.
 */
fun BookingRequestGraph.isMultiDay(): Boolean? {
    return try {
        val cal = Calendar.getInstance()
        val sdf = SimpleDateFormat(GOLDEN_GATEWAY_BOOKING_UTC_DATE_FORMAT, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        // SimpleDateFormat.parse throws ParseException on text it cannot read; that exception
        // reaches the catch below.
        cal.time = sdf.parse(startTime)!!
        // The year is compared first, so a start on the last day of one year and an end on day 1
        // of the next still count as multi-day even though startDay is larger.
        val startDay = cal[Calendar.DAY_OF_YEAR]
        val startYear = cal[Calendar.YEAR]

        val cal2 = Calendar.getInstance()
        val sdf2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        sdf2.timeZone = TimeZone.getTimeZone("UTC")
        cal2.time = sdf2.parse(endTime)!!
        val endDay = cal2[Calendar.DAY_OF_YEAR]
        val endYear = cal2[Calendar.YEAR]

        (startYear < endYear) || ((startYear == endYear) && (startDay < endDay))
    } catch (e: Exception) {
        // Any failure is recorded and swallowed, and null lets callers tell "unknown" apart from a
        // single-day booking.
        FirebaseCrashlytics.getInstance().recordException(e)
        null
    }
}

/**
 * Bookings mapped here are always marked CONFIRMED. Times are re-emitted with a numeric offset,
 * such as +1000, in the device zone. The child and service lookup runs twice, once for the name
 * and once for the phone. Each attendance can give zero, one or two entries, and these are
 * flattened into one list.
 */
fun BookingGraph.toBookingSummary(parentGuardian: ParentGuardian): BookingSummary {

    return BookingSummary(
        fkey = fkey,
        status = EnumBookingStatus.CONFIRMED,
        bookingType = getType(),
        startDateTime = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
            dateStr = startTime,
            fromDateFormat = GOLDEN_GATEWAY_BOOKING_UTC_DATE_FORMAT,
            toDateFormat = "yyyy-MM-dd'T'HH:mm:ssZ",
            fromTimeZone = TimeZone.getTimeZone("UTC"),
            toTimeZone = TimeZone.getDefault()
        ),
        endDateTime = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
            dateStr = endTime,
            fromDateFormat = GOLDEN_GATEWAY_BOOKING_UTC_DATE_FORMAT,
            toDateFormat = "yyyy-MM-dd'T'HH:mm:ssZ",
            fromTimeZone = TimeZone.getTimeZone("UTC"),
            toTimeZone = TimeZone.getDefault()
        ),
        roomName = roomName ?: "",
        childName = childName,
        serviceName = parentGuardian.getChildByFkey(childFkey)?.services?.find { service ->
            service.fkey == this.serviceFkey
        }?.name ?: "",
        serviceTelephone = parentGuardian.getChildByFkey(childFkey)?.services?.find { service ->
            service.fkey == this.serviceFkey
        }?.phone ?: "",
        feeAmount = fee ?: "",
        attendances = attendances.map { it.toBookingAttendanceList() }.flatten()
    ).apply {
        // Inside apply, a plain childFkey would refer to the BookingSummary's own property, so the
        // label points the assignment at the graph receiver.
        this.childFkey = this@toBookingSummary.childFkey
        this.serviceFkey = this@toBookingSummary.serviceFkey
    }
}

/**
 * A sign-in entry is added before a sign-out entry. Either entry is left out when its timestamp is
 * null, and a missing author becomes an empty string.
 */
private fun AttendancesGraph.toBookingAttendanceList(): List<BookingAttendance> {
    return mutableListOf<BookingAttendance>().apply {
        signedInAt?.let { signInDate ->
            add(
                BookingAttendance(
                    bookingAttendanceType = BookingAttendanceType.SIGNED_IN,
                    time = signInDate,
                    author = signedInBy ?: ""
                )
            )
        }
        signedOutAt?.let { signOutDate ->
            add(
                BookingAttendance(
                    bookingAttendanceType = BookingAttendanceType.SIGNED_OUT,
                    time = signOutDate,
                    author = signedOutBy ?: ""
                )
            )
        }
    }
}

/**
 * Status comes from the request's action, not a fixed CONFIRMED. Room, fee and attendances are not
 * supplied here, and the comment, child key, interval and telephone are set in the apply block.
 */
fun BookingRequestGraph.toBookingSummary(parentGuardian: ParentGuardian): BookingSummary {

    return BookingSummary(
        fkey = fkey,
        startDateTime = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
            dateStr = startTime,
            fromDateFormat = GOLDEN_GATEWAY_BOOKING_UTC_DATE_FORMAT,
            toDateFormat = "yyyy-MM-dd'T'HH:mm:ssZ",
            fromTimeZone = TimeZone.getTimeZone("UTC"),
            toTimeZone = TimeZone.getDefault()
        ),
        endDateTime = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
            dateStr = endTime,
            fromDateFormat = GOLDEN_GATEWAY_BOOKING_UTC_DATE_FORMAT,
            toDateFormat = "yyyy-MM-dd'T'HH:mm:ssZ",
            fromTimeZone = TimeZone.getTimeZone("UTC"),
            toTimeZone = TimeZone.getDefault()
        ),
        status = getStatus(),
        bookingType = getType(),
        childName = childName,
        serviceName = parentGuardian.getChildByFkey(childFkey)?.services?.find { service ->
            service.fkey == this.serviceFkey
        }?.name ?: ""
    ).apply {
        comment = this@toBookingSummary.comment
        childFkey = this@toBookingSummary.childFkey
        interval = this@toBookingSummary.interval
        // The labels keep both keys on the request graph rather than on the BookingSummary being
        // built.
        serviceTelephone = parentGuardian.getChildByFkey(this@toBookingSummary.childFkey)?.services?.find { service ->
            service.fkey == this@toBookingSummary.serviceFkey
        }?.phone ?: ""
    }
}

/**
 * The date and the 24-hour start and end times are in the device zone, while description repeats
 * roomName and existingConflicts starts empty.
 */
fun BookingSuggestionGraph.toSuggestionSummary(): SuggestionSummary {
    // The Interval is built by Joda from the raw ISO strings; Joda rejects an end earlier than the
    // start with IllegalArgumentException.
    return SuggestionSummary(
        date = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
            dateStr = startTime,
            fromDateFormat = GOLDEN_GATEWAY_BOOKING_UTC_DATE_FORMAT,
            toDateFormat = "yyyy-MM-dd",
            fromTimeZone = TimeZone.getTimeZone("UTC"),
            toTimeZone = TimeZone.getDefault()
        ),
        roomFkey = roomFkey,
        roomName = roomName,
        feeFkey = feeFkey,
        feeName = fee,
        startTime = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
            dateStr = startTime,
            fromDateFormat = GOLDEN_GATEWAY_BOOKING_UTC_DATE_FORMAT,
            toDateFormat = "HH:mm:ss",
            fromTimeZone = TimeZone.getTimeZone("UTC"),
            toTimeZone = TimeZone.getDefault()
        ),
        endTime = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
            dateStr = endTime,
            fromDateFormat = GOLDEN_GATEWAY_BOOKING_UTC_DATE_FORMAT,
            toDateFormat = "HH:mm:ss",
            fromTimeZone = TimeZone.getTimeZone("UTC"),
            toTimeZone = TimeZone.getDefault()
        ),
        description = roomName,
        availableCount = availabilityCount,
        interval = Interval(
            DateTime(startTime),
            DateTime(endTime)
        ),
        existingConflicts = arrayListOf()
    )
}
