/*
 * Holds one observation as an immutable value, produced from SerializedObservation by
 * mapToObservation, without serialization annotations.
 */
package model.learning

import com.velralin.model.Child
import model.Contributor
import model.Media
import model.learningcontent.LearningContentAsset

/**
 * Only id, title, desc, date, time and status are required; lists default to empty, while
 * relatedAssets defaults to null rather than empty.
 */
data class Observation(
    val id: Int,
    val title: String,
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
    val relatedAssets: List<LearningContentAsset>? = null,
    val serviceFkey: String? = null
)
