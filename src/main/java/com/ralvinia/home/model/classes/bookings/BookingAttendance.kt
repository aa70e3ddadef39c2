/*
 * Holds one attendance record of a booking: its type, author and a time string in the pattern with
 * a literal Z, which it turns into epoch milliseconds or into display text.
 */
package com.ralvinia.home.model.classes.bookings

import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.model.enums.bookings.BookingAttendanceType
import java.util.TimeZone

class BookingAttendance(
    bookingAttendanceType: BookingAttendanceType,
    var time: String,
    var author: String
) {

    var bookingAttendanceType: BookingAttendanceType? = bookingAttendanceType

    val timestamp: Long
        get() = DateUtilities.getDateFromString(
            time,
            "yyyy-MM-dd'T'HH:mm:ss'Z'"
        ).time

    /**
     * Reads time as UTC and reformats it with outputFormat in the device's default time zone, so
     * the shown text changes with that zone.
     */
    fun getDisplayTime(outputFormat: String): String {
        return DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
            time,
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            outputFormat,
            TimeZone.getTimeZone("UTC"),
            TimeZone.getDefault())
    }
}
