/*
 * Describes a comment's author, serializable through kotlinx and Java serialization.
 */
package model.learning

import kotlinx.serialization.Serializable

@Serializable
data class DocumentCommentAuthor(
    val fkey: String,
    val userRef: String,
    val image: String? = null,
    val name: String? = null,
    val type: String? = null
) : java.io.Serializable
