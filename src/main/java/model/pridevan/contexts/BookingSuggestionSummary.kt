/*
 * Holds one booking suggestion's summary decoded from JSON, with snake_case keys mapped onto
 * camelCase properties.
 */
package model.pridevan.contexts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing any key still decodes.
 */
@Serializable
data class BookingSuggestionSummary(
    val description: String = "",
    @SerialName("start_time") val startTime: String? = null,
    @SerialName("finish_time") val endTime: String? = null,
    @SerialName("availability_count") val availabilityCount: Int = 0,
    val conflicts: List<BookingSuggestionConflict> = emptyList()
)
