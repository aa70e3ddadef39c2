/*
 * Holds one media item's id, paths, URLs, timestamps, metadata and liked flag, serialized with
 * kotlinx.serialization and java.io.Serializable.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Omitted nullable fields decode as null, and coverURL, thumbURL and isLiked use the keys
 * coverUrl, thumbUrl and liked.
 */
@Serializable
data class Media(
    var id: Int,
    val coverPath: String? = null,
    @SerialName("coverUrl")
    val coverURL: String? = null,
    val insertedAt: String? = null,
    val mimeType: String? = null,
    val path: String? = null,
    val thumbPath: String? = null,
    @SerialName("thumbUrl")
    val thumbURL: String? = null,
    val updatedAt: String? = null,
    val url: String? = null,
    val metadata: MediaMetadata? = null,
    @SerialName("liked")
    var isLiked: Boolean? = null,
) : java.io.Serializable
