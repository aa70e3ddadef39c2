package model.incident

import com.velralin.model.Child
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import model.Contributor
import model.Media

/**
 * An incident record of a child. details and signatures are filled by NetworkResponseParser from
 * details.incident and the signature media.
 */
@Serializable
data class IncidentRecord(
    val id: Int = 0,
    val note: String? = null,
    val serviceFkey: String? = null,
    val eventDate: String = "",
    val eventTime: String = "",
    val child: Child? = null,
    val contributors: List<Contributor> = emptyList(),
    val media: List<Media> = emptyList()
) {
    @Transient
    var details: IncidentDetails? = null

    @Transient
    var signatures: List<Media> = emptyList()
}
