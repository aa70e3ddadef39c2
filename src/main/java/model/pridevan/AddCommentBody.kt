/*
 * Serializable body pairing comment text with the ID body of the object it targets.
 */
package model.pridevan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.requests.ObjectIdBody

/**
 * objectBody is serialized under the name "newsfeed_post"; comment keeps its own name.
 */
@Serializable
data class AddCommentBody(
    @SerialName(value = "newsfeed_post")
    val objectBody: ObjectIdBody,
    val comment: String,
)
