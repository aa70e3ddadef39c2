/*
 * Holds one child's booking of a service as a serializable IBookingEvent, with optional end time,
 * room, fee and attendance.
 */
package com.velralin.model.bookings

import com.velralin.model.Child
import com.velralin.model.Service
import kotlinx.serialization.Serializable
import model.bookings.AttendanceRecord
import model.bookings.BookingFee

@Serializable
class Booking(
    override var eventId: Long? = null,
    override val typeFlag: EnumBookingFlag,
    override val child: Child,
    override val service: Service,
    override var startDateTime: String,
    val endDateTime: String? = null
): IBookingEvent {

    /**
     * These default to null and are set after construction, never through the constructor.
     */
    var roomId: Long? = null
    var roomName: String? = null
    var fee: BookingFee? = null
    var attendance: AttendanceRecord? = null
}
