/*
 * Immutable comment record holding its text, an unparsed timestamp string and its author,
 * serializable through kotlinx and Java serialization.
 */
package model.learning

import kotlinx.serialization.Serializable

@Serializable
data class DocumentComment(
    val id: Long,
    val content: String,
    val insertedAt: String,
    val author: DocumentCommentAuthor
) : java.io.Serializable
