package model.pridevan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.requests.ObjectIdBody

/**
 * Request body naming one news feed post.
 */
@Serializable
data class NewsFeedPost(
    @SerialName("newsfeed_post")
    val post: ObjectIdBody
)
