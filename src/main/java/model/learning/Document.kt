/*
 * Holds one learning document decoded by kotlinx.serialization, mapping JSON keys typeId,
 * coverImage, commentCount and taggedChildren onto differently named properties.
 */
package model.learning

import com.velralin.model.Child
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.Media

/**
 * Input must contain id, documentDate, insertedAt and type, which have no defaults; absent lists
 * become empty, but an explicit JSON null stays null.
 */
@Serializable
data class Document(
    @SerialName("typeId")
    val id: Int,
    val title: String? = null,
    val previewText: String? = null,
    @SerialName("coverImage")
    val coverImageUrl: String? = null,
    @SerialName("commentCount")
    val commentsCount: Int? = 0,
    val documentDate: String,
    val insertedAt: String,
    val status: String = "",
    val type: String,
    @SerialName("taggedChildren")
    val children: List<Child>? = emptyList(),
    val media: List<Media>? = emptyList()
)
