package model.pridevan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Maps the JSON keys "id", "created_datetime" and "body_truncated" onto renamed properties; fields
 * defaulting to null may be absent when decoding, but postId, createdAt and title are required.
 */
@Serializable
data class AdminPost(
    @SerialName("id") val postId: Long,
    @SerialName("created_datetime") val createdAt: String,
    val title: String,
    @SerialName("body_truncated") val summary: String? = null,
    val body: String? = null,
    val author: Author? = null,
    val attachments: AdminPostAttachments? = null,
    val comments: List<PostComment>? = null
)
