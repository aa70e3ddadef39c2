/*
 * Converts a Booking into a display BookingSummary with its attendance rows, and extracts a
 * 12-hour end time from Booking or BookingRequest end stamps. The summary takes its type from
 * IBookingEvent.getType and its attendance rows from the private AttendanceRecord conversion. Both
 * end-time functions share one rule: no end stamp, an end exactly at midnight, or any failure
 * yields null, with failures sent to Crashlytics.
 */
package com.ralvinia.home.model.mapper

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velralin.model.bookings.Booking
import com.velralin.model.bookings.BookingRequest
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.model.classes.bookings.BookingAttendance
import com.ralvinia.home.model.classes.bookings.BookingSummary
import com.ralvinia.home.model.enums.bookings.BookingAttendanceType
import com.ralvinia.home.model.enums.bookings.EnumBookingStatus
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import model.bookings.AttendanceRecord

/**
 * Converts a Booking object into a BookingSummary object to be displayed.
 */
fun Booking.toBookingSummary(): BookingSummary {
    // Status is fixed to CONFIRMED whatever the booking holds; a null attendance record gives an
    // empty attendance list.
    return BookingSummary(
        fkey = this.eventId?.toString() ?: "",
        status = EnumBookingStatus.CONFIRMED,
        bookingType = this.getType(),
        startDateTime = this.startDateTime,
        endDateTime = this.endDateTime,
        roomName = this.roomName ?: "",
        childName = this.child.fullName ?: "",
        serviceName = this.service.name ?: "",
        serviceTelephone = this.service.phone ?: "",
        feeAmount = this.fee?.displayAmount ?: "",
        attendances = this.attendance?.toBookingAttendanceList() ?: emptyList()
    ).apply {
        // this@toBookingSummary refers to the booking, because this inside apply is the new
        // summary.
        childFkey = this@toBookingSummary.child.fkey
    }
}

/**
 * Converts an AttendanceRecord object into a list of BookingAttendance objects to be displayed within a booking.
 */
private fun AttendanceRecord.toBookingAttendanceList(): List<BookingAttendance> {
    // Mirrors AttendanceRecordMapper.getBookingAttendanceList for a non-null receiver: up to two
    // rows, sign-in before sign-out, each only if its time exists.
    val bookingAttendanceList = ArrayList<BookingAttendance>()

    checkinTime?.let { checkinTime ->
        bookingAttendanceList.add(
            BookingAttendance(
                bookingAttendanceType = BookingAttendanceType.SIGNED_IN,
                time = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                    checkinTime, "yyyy-MM-dd'T'HH:mm:ssZ", "hh:mm a"
                ),
                author = this.checkinAuthorName ?: ""
            )
        )
    }
    checkoutTime?.let { checkoutTime ->
        bookingAttendanceList.add(
            BookingAttendance(
                bookingAttendanceType = BookingAttendanceType.SIGNED_OUT,
                time = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                    checkoutTime, "yyyy-MM-dd'T'HH:mm:ssZ", "hh:mm a"
                ),
                author = this.checkoutAuthorName ?: ""
            )
        )
    }
    return bookingAttendanceList
}

/**
 * Returns null when there is no end stamp or when it falls at 00:00 in the default time zone, so
 * an end at midnight shows no time; otherwise the stamp is reformatted to hh:mm a text.
 */
fun Booking.getEndTimeFromDateTime(): String? {
    var endTime: String? = null
    if (endDateTime != null) {
        try {
            var calendar: Calendar? = null
            endDateTime?.let { dateTimeStr ->
                calendar = Calendar.getInstance()
                calendar?.time =
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssZ",
                        Locale.getDefault()
                    ).parse(dateTimeStr)
            }
            // Only hour and minute are tested, so an end at 00:00:45 still counts as midnight and
            // returns null.
            if (calendar == null || (calendar!!.get(Calendar.HOUR_OF_DAY) != 0 || calendar!!.get(Calendar.MINUTE) != 0)) {
                endDateTime?.let { dateTimeStr ->
                    endTime = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                        dateTimeStr,
                        "yyyy-MM-dd'T'HH:mm:ssZ",
                        "hh:mm a"
                    )
                }
            }
        } catch (exception: ParseException) {
            // Any exception, parse or otherwise, is recorded to Crashlytics and swallowed; endTime
            // is assigned only after the conversion returns, so it stays null.
            FirebaseCrashlytics.getInstance().recordException(exception)
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }
    return endTime
}


/**
 * Applies the same midnight and failure rules as Booking.getEndTimeFromDateTime to a request's end
 * stamp.
 */
fun BookingRequest.getEndTimeFromDateTime(): String? {
    var endTime: String? = null
    if (endDateTime != null) {
        try {
            var calendar: Calendar? = null
            endDateTime?.let { dateTimeStr ->
                calendar = Calendar.getInstance()
                calendar?.time =
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssZ",
                        Locale.getDefault()
                    ).parse(dateTimeStr)
            }
            // An end at 12:00 noon has hour 12, so it passes this test and is formatted.
            if (calendar == null || (calendar!!.get(Calendar.HOUR_OF_DAY) != 0 || calendar!!.get(Calendar.MINUTE) != 0)) {
                endDateTime?.let { dateTimeStr ->
                    endTime = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                        dateTimeStr,
                        "yyyy-MM-dd'T'HH:mm:ssZ",
                        "hh:mm a"
                    )
                }
            }
        } catch (exception: ParseException) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }
    return endTime
}
