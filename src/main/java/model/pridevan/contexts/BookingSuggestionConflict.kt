/*
 * Serializable pairing of a room and a fee, both required when decoding.
 */
package model.pridevan.contexts

import kotlinx.serialization.Serializable

@Serializable
data class BookingSuggestionConflict(
    val room: Room,
    val fee: Fee
)
