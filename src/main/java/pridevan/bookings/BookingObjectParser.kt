/*
 * Converts one booking from the pridevan context model into a DayBooking. It reuses the start and
 * finish time builders of BookingResponseParser, so both models format times the same way. A
 * missing timezone becomes UTC and an unknown booking type becomes BOOKING. Absent fee, attendance
 * or room fields stay null.
 */
package pridevan.bookings

import com.velralin.common.DateTimeUtilities
import com.velralin.model.bookings.DayBooking
import com.velralin.model.bookings.EnumBookingFlag
import model.bookings.AttendanceRecord
import model.bookings.BookingFee
import model.pridevan.contexts.Booking

object BookingObjectParser {

    fun toInternalModel(timezone: String?, date: String?, booking: Booking): DayBooking {
        // with brings the parser's extension functions into scope; when date is null, both start
        // and finish come back null.
        val startDate = with(BookingResponseParser){
            booking.getStartDateTime(timezone?: "UTC",date)
        }
        val finishDate = with(BookingResponseParser) {
            booking.getFinishDateTime(timezone?: "UTC", date)
        }
        val bookingType = EnumBookingFlag.fromDisplayName(booking.bookingType) ?: EnumBookingFlag.BOOKING
        val bookingFee = booking.fee?.let {
            BookingFee(
                it.feeId,
                it.amount,
                it.displayAmount,
                it.feeName
            )
        }
        // Check-in and check-out times are read as UTC wall-clock text and rewritten with an
        // explicit numeric offset.
        val attendanceRecord = booking.attendance?.let {
            AttendanceRecord(
                it.attendanceId,
                it.checkinTime?.let { time -> DateTimeUtilities.getDateTimeWithZone(time,"yyyy-MM-dd HH:mm:ss", "UTC", "yyyy-MM-dd'T'HH:mm:ssZ")},
                it.checkoutTime?.let { time -> DateTimeUtilities.getDateTimeWithZone(time,"yyyy-MM-dd HH:mm:ss", "UTC", "yyyy-MM-dd'T'HH:mm:ssZ")},
                it.checkinAuthorName,
                it.checkoutAuthorName
            )
        }
        return DayBooking(booking.bookingId, bookingType, startDate,finishDate,booking.room?.roomId, booking.room?.roomName, bookingFee, attendanceRecord)
    }
}
