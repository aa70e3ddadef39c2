/*
 * Pairs a room ID with a fee ID to record one suggestion conflict.
 */
package com.velralin.model.bookings

import kotlinx.serialization.Serializable

@Serializable
class BookingSuggestionConflict(
    var roomId: Long,
    var feeId: Long,
)
