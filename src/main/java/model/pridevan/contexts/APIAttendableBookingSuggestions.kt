/*
 * Serializable booking suggestions plus recent rooms; either list decodes as empty when its key is
 * absent.
 */
package model.pridevan.contexts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class APIAttendableBookingSuggestions(
    @SerialName("recent_rooms") val recentRooms: List<Room> = listOf(),
    val suggestions: List<BookingSuggestion> = listOf()
)
