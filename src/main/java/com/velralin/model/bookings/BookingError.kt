/*
 * Serializable throwable Error pairing a numeric code and message with optional nested internal
 * errors.
 */
package com.velralin.model.bookings

@kotlinx.serialization.Serializable
class BookingError(
    val code: Int,
    override val message: String,
    val internalErrors: List<BookingInternalError>?
) : Error()
