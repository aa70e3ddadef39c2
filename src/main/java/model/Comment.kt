/*
 * Serializable comment whose fields have no defaults, nesting its author as an Author.
 */
package model

import kotlinx.serialization.Serializable

@Serializable
data class Comment(
    val id: Long,
    val content: String,
    val insertedAt: String,
    val author: Author
)
