/*
 * Serializable feeling with id, name and url, each null when missing.
 */
package model.learning

import kotlinx.serialization.Serializable

@Serializable
data class Feeling(
    val id: Int? = null,
    val name: String? = null,
    val url: String? = null
)
