/*
 * Turns an optional attendance record into display rows for a booking: a sign-in row and a
 * sign-out row, each added only when its time is present.
 */
package com.ralvinia.home.model.mapper

import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.model.classes.bookings.BookingAttendance
import com.ralvinia.home.model.enums.bookings.BookingAttendanceType
import model.bookings.AttendanceRecord

object AttendanceRecordMapper {

    /**
     * Returns an empty list for a null record or for one with neither time; when both times exist,
     * the sign-in row comes first.
     */
    fun getBookingAttendanceList(attendanceRecord: AttendanceRecord?): List<BookingAttendance> {
        val bookingAttendanceList = ArrayList<BookingAttendance>()

        // Times are reparsed from the zoned server form into 12-hour text with an AM/PM marker,
        // and a missing author becomes an empty string.
        attendanceRecord?.checkinTime?.let { checkinTime ->
            bookingAttendanceList.add(
                BookingAttendance(
                    bookingAttendanceType = BookingAttendanceType.SIGNED_IN,
                    time = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                        checkinTime, "yyyy-MM-dd'T'HH:mm:ssZ", "hh:mm a"
                    ),
                    author = attendanceRecord.checkinAuthorName ?: ""
                )
            )
        }
        attendanceRecord?.checkoutTime?.let { checkoutTime ->
            bookingAttendanceList.add(
                BookingAttendance(
                    bookingAttendanceType = BookingAttendanceType.SIGNED_OUT,
                    time = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                        checkoutTime, "yyyy-MM-dd'T'HH:mm:ssZ", "hh:mm a"
                    ),
                    author = attendanceRecord.checkoutAuthorName ?: ""
                )
            )
        }
        return bookingAttendanceList
    }
}
