/*
 * Serializable data holder for one booking day, carrying optional event, time, room, fee and
 * attendance details plus a required booking flag.
 */
package com.velralin.model.bookings

import kotlinx.serialization.Serializable
import model.bookings.AttendanceRecord
import model.bookings.BookingFee

/**
 * Only typeFlag lacks a default; roomId and roomName can be reassigned after construction while
 * the other fields stay fixed.
 */
@Serializable
class DayBooking (
    val eventId: Long? = null,
    val typeFlag: EnumBookingFlag,
    val startDateTime: String? = null,
    val endDateTime: String? = null,
    var roomId: Long? = null,
    var roomName: String? = null,
    val fee: BookingFee? = null,
    val attendance: AttendanceRecord? = null
) {
}
