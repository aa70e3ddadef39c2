/*
 * Holds a serializable preview of one post, identified by fkey and serviceFkey.
 */
package model.commscenter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key "pinned" maps to isPinned; isRead alone is mutable, and both flags default to false
 * when absent.
 */
@Serializable
data class CommsCenterPostPreview(
    val fkey: String,
    val serviceFkey: String,
    val title: String? = null,
    val bodyTruncated: String? = null,
    @SerialName("pinned") val isPinned: Boolean? = false,
    var isRead: Boolean? = false,
    val createdBy: UpdateLogDetails? = null,
    val lastUpdatedBy: UpdateLogDetails? = null
)
