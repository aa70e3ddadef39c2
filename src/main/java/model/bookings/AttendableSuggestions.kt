/*
 * Bundles recently used rooms with booking suggestions for serialization.
 */
package model.bookings

import com.velralin.model.bookings.BookingSuggestion
import kotlinx.serialization.Serializable

/**
 * Missing fields decode to empty lists.
 */
@Serializable
data class AttendableSuggestions(
    val recentRooms: List<Room> = emptyList(),
    val suggestions: List<BookingSuggestion> = emptyList()
)
