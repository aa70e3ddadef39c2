/*
 * Holds one comms-center post for kotlinx serialization, where only fkey is required and every
 * other property falls back to null, false or zero when absent.
 */
package model.commscenter

import kotlinx.serialization.Serializable

/**
 * numberOfComments may be 0 or null, and nothing here ties it to the size of comments.
 */
@Serializable
data class CommsCenterPost(
    val fkey: String,
    val title: String? = null,
    val coverPhoto: CoverPhoto? = null,
    val body: String? = null,
    val centerName: String? = null,
    val createdBy: UpdateLogDetails? = null,
    val lastUpdatedBy: UpdateLogDetails? = null,
    val isCommentAllowed: Boolean = false,
    val numberOfComments: Int? = 0,
    val comments: List<CommsCenterComment>? = null,
    val attachments: List<Attachment>? = null
)
