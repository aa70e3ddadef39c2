/*
 * Serializable state record; abbreviation defaults to null when missing from decoded input.
 */
package model.pridevan

import kotlinx.serialization.Serializable

@Serializable
data class APIState(
    val id: Long,
    val name: String,
    val abbreviation: String? = null
)
