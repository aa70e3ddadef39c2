/*
 * Serializable suggestion holding an optional room, fee and summary; missing fields decode as
 * null.
 */
package model.pridevan.contexts

import kotlinx.serialization.Serializable

@Serializable
data class BookingSuggestion(
    val room: Room? = null,
    val fee: Fee? = null,
    val summary: BookingSuggestionSummary? = null
)
