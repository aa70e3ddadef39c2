/*
 * Defines a serializable learning moment record that groups children, feelings, contributors,
 * media and comments around one caption and location.
 */
package model.learning

import com.velralin.model.Child
import kotlinx.serialization.Serializable
import model.Contributor
import model.Media

/**
 * When decoding, only id and insertedAt must be present; feelings alone may be explicitly null,
 * while the other lists default to empty.
 */
@Serializable
data class Moment(
    val id: Int,
    val caption: String? = null,
    val location: String? = null,
    val children: List<Child> = emptyList(),
    val feelings: List<Feeling>? = emptyList(),
    val contributors: List<Contributor> = emptyList(),
    val media: List<Media> = emptyList(),
    val insertedAt: String,
    val comments: List<DocumentComment> = emptyList()
)
