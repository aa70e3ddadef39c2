/*
 * Serializable review settings; when decoding, only reviewsEnabled must be present, and absent
 * string fields become null.
 */
package model.centrereview

import kotlinx.serialization.Serializable

@Serializable
data class CentreReview(
    val sessionId: String? = null,
    val successUrlFragment: String? = null,
    val url: String? = null,
    val reviewsEnabled: Boolean
)
