/*
 * Decodes one comment from JSON, keeping created_datetime as unparsed text and accepting a null
 * author value.
 */
package model.pridevan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostComment(
    @SerialName("id")
    val commentId: Long,
    @SerialName("created_datetime")
    val createdAt: String,
    @SerialName("comment")
    val comment: String,
    @SerialName("author")
    val author: Author?
)
