/*
 * Serializable record of an update's author and timestamp, each null when absent.
 */
package model.commscenter

import kotlinx.serialization.Serializable

@Serializable
data class UpdateLogDetails(
    val author: CommsCentreAuthor? = null,
    val timestamp: String? = null,
)
