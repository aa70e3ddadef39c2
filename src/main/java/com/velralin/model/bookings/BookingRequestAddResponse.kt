package com.velralin.model.bookings

/**
 * A booking request as the office API answers once it is added.
 */
class BookingRequestAddResponse(
    val id: Long,
    val typeFlag: EnumBookingFlag,
    val comment: String?,
    val startDate: String,
    val finishDate: String?,
    val startTime: String?,
    val finishTime: String?,
    val isCleared: Boolean,
    val isActioned: Boolean
)
