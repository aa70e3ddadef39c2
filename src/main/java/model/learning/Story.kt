/*
 * Models a learning story as an immutable record that kotlinx.serialization can encode and decode.
 */
package model.learning

import com.velralin.model.Child
import kotlinx.serialization.Serializable
import model.Contributor

/**
 * insertedAt is kept as an unparsed String.
 */
@Serializable
data class Story(
    val children: List<Child>,
    val comments: List<DocumentComment>,
    val contributors: List<Contributor>,
    val id: Int,
    val insertedAt: String,
    val learningOutcomes: List<Outcome>
)
