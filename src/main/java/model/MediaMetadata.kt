package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Media document metadata including contributor info and content type.
 */
@Serializable
data class MediaMetadata(
    val contributor: MediaContributor? = null,

    @SerialName("signature_type")
    val signatureType: String? = null,

    val type: String? = null,

    @SerialName("updated_at")
    val updatedAt: String? = null
) : java.io.Serializable
