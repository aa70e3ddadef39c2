package model

import com.velralin.model.Child
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A health event of a child. details are read from the JSON by NetworkResponseParser, keyed by the
 * lowercased action.
 */
@Serializable
data class Event(
    val id: Int = 0,
    val category: String = "",
    val action: String = "",
    val note: String? = null,
    val eventDate: String = "",
    val eventTime: String = "",
    val displayTime: String? = null,
    val serviceFkey: String? = null,
    val child: Child? = null,
    val contributors: List<Contributor> = emptyList(),
    val media: List<Media> = emptyList()
) {
    @Transient
    var details: Map<String, Any>? = null
}
