package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Who added a media item, in the snake_case keys of media metadata.
 */
@Serializable
data class MediaContributor(
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    @SerialName("user_type") val userType: String? = null,
    val at: String? = null
) : java.io.Serializable
