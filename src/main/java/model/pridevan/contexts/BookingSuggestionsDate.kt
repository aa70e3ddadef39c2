/*
 * Groups the booking suggestions for one date; missing keys decode as empty.
 */
package model.pridevan.contexts

import kotlinx.serialization.Serializable

@Serializable
data class BookingSuggestionsDate(
    val date: String = "",
    val suggestions: List<BookingSuggestion> = emptyList()
)
