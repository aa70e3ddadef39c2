/*
 * Decodes an observation with kotlinx.serialization and converts it to the plain Observation
 * model. JSON keys description and learningContentAssets fill desc and relatedAssets; every other
 * key matches its property name.
 */
package model.learning

import com.velralin.model.Child
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.Contributor
import model.Media
import model.learningcontent.LearningContentAsset

fun SerializedObservation.mapToObservation(): Observation {
    // Arguments are positional, so their order must match Observation's constructor; swapping
    // same-typed neighbours such as observationDate and observationTime would still compile.
    return Observation(
        id,
        title,
        desc,
        learningOutcomes,
        children,
        comments,
        observationDate,
        observationTime,
        status,
        media,
        contributors,
        futurePlanning,
        feelings,
        relatedAssets,
        serviceFkey
    )
}

/**
 * Keys for defaulted properties may be absent from the input; all others must be present for
 * decoding to succeed.
 */
@Serializable
data class SerializedObservation(
    val id: Int,
    val title: String,
    @SerialName("description")
    val desc: String,
    val learningOutcomes: List<Outcome> = emptyList(),
    val children: List<Child> = emptyList(),
    val comments: List<DocumentComment> = emptyList(),
    val observationDate: String,
    val observationTime: String,
    val status: String,
    val media: List<Media> = emptyList(),
    val contributors: List<Contributor> = emptyList(),
    val futurePlanning: String? = null,
    val feelings: List<Feeling> = emptyList(),
    @SerialName("learningContentAssets")
    val relatedAssets: List<LearningContentAsset>? = null,
    val serviceFkey: String? = null
)
