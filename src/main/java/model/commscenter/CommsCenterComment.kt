package model.commscenter

import kotlinx.serialization.Serializable

/**
 * Decoding needs fkey; createdBy and comment become null when absent.
 */
@Serializable
data class CommsCenterComment(
    val fkey: String,
    val createdBy: UpdateLogDetails? = null,
    val comment: String? = null  // The comment made by the user
)
