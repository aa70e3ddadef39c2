/*
 * Serializable hub message keyed by fkey; omitted optional fields decode to their defaults, so
 * isRead starts false.
 */
package model.commscenter

import kotlinx.serialization.Serializable

/**
 * Only isRead is var, so read state can change after decoding while other fields stay fixed.
 */
@Serializable
data class CommsCenterHubMessage(
    val fkey: String,
    val title: String? = null,
    val body: String? = null,
    var isRead: Boolean? = false,
    val createdBy: UpdateLogDetails? = null,
    val lastUpdatedBy: UpdateLogDetails? = null
)
