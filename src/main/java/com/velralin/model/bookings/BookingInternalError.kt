/*
 * Serializable booking error record holding a code, priority, and full and short messages.
 */
package com.velralin.model.bookings

import kotlinx.serialization.Serializable

@Serializable
class BookingInternalError (
    val code: Int,
    val message: String,
    val priority: Int,
    val shortMessage: String
)
