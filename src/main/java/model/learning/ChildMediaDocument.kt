package model.learning

import com.velralin.model.Child
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.Media

/**
 * Serialized keys are typeId and taggedChildren; a missing taggedChildren decodes to an empty
 * list.
 */
@Serializable
data class ChildMediaDocument(
    @SerialName("typeId") val id: Int,
    val insertedAt: String,
    val type: String,
    @SerialName("taggedChildren") val children: List<Child>? = emptyList(),
    val media: Media
) {
    // Two documents are the same when both the document id and the media id match.
    override fun equals(other: Any?): Boolean {
        return (other as? ChildMediaDocument)?.let {
            // insertedAt, type and children are ignored here.
            id == it.id && media.id == it.media.id
        } ?: false
    }

    override fun hashCode(): Int {
        return 31 * id + media.id.hashCode()
    }
}
