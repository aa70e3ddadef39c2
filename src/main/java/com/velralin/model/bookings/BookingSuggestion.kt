/*
 * Holds one suggested booking slot for a date, with optional times, room, fee and conflicting
 * room–fee pairs.
 */
package com.velralin.model.bookings

import kotlinx.serialization.Serializable
import model.bookings.BookingFee

/**
 * Decoding requires only date; other fields fall back to their defaults.
 */
@Serializable
class BookingSuggestion(
    val date: String,
    val startTime: String? = null,
    val endTime: String? = null,
    val description: String? = null,
    val availabilityCount: Int = 0,
    var roomId: Long? = null,
    var roomName: String? = null,
    var fee: BookingFee? = null,
    var conflicts: List<BookingSuggestionConflict> = emptyList(),
)
