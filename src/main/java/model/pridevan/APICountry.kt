/*
 * Serializable country record holding a numeric id and a name.
 */
package model.pridevan

import kotlinx.serialization.Serializable

/**
 * The abbreviation defaults to null, so input without it still deserializes.
 */
@Serializable
data class APICountry(val id: Long, val name: String, val abbreviation: String? = null)
