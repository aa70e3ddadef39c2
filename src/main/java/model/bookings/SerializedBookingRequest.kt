/*
 * Carries a booking request as plain strings for encoding and decoding with kotlinx.serialization.
 */
package model.bookings

import kotlinx.serialization.Serializable

/**
 * The last four fields default to null, so input missing those keys can still decode.
 */
@Serializable
data class SerializedBookingRequest(
    val fkey: String,
    val type: String,
    val childFkey: String,
    val childName: String,
    val serviceFkey: String,
    val startTime: String,
    val endTime: String,
    val action: String? = null,
    val actionedAt: String? = null,
    val createdAt: String? = null,
    val comment: String? = null,
    val interval: String? = null
)
