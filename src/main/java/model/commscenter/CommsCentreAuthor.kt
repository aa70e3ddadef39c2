/*
 * Comms centre author decoded with kotlinx.serialization; each field is optional and null when its
 * key is missing.
 */
package model.commscenter

import kotlinx.serialization.Serializable

@Serializable
data class CommsCentreAuthor(
    val primaryReference: String? = null,
    val image: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val scope: String? = null,
    val userType: String? = null,
    val fkey: String? = null
)
