/*
 * Admin post link and banner image, the banner read from banner_image.
 */
package model.pridevan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdminPostAttachments(
    val link: String? = null,
    @SerialName("banner_image") val bannerImage: String? = null
)
