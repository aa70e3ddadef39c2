/*
 * Serializable booking request for a child and service, with start time, optional end time, a
 * mutable status and an optional comment.
 */
package com.velralin.model.bookings

import com.velralin.model.Child
import com.velralin.model.Service
import kotlinx.serialization.Serializable

@Serializable
class BookingRequest(
    override var eventId: Long? = null,
    override val typeFlag: EnumBookingFlag,
    override val child: Child,
    override val service: Service,
    override var startDateTime: String,
    val endDateTime: String? = null
) : IBookingEvent {
    /**
     * Each new request starts as PENDING until the status is reassigned.
     */
    var status: EnumBookingStatus = EnumBookingStatus.PENDING
    var comment: String? = null
}
