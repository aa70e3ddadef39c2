/*
 * Serializable response pairing a booking with its fee and attendance record; none has a default,
 * so decoding needs all three.
 */
package model.bookings

import com.velralin.model.bookings.Booking
import kotlinx.serialization.Serializable

@Serializable
data class NewAttendanceResponse(
    val booking: Booking,
    val fee: BookingFee,
    val attendanceRecord: AttendanceRecord
)
