/*
 * Serializable category record whose id, name and asset list all default to null, so each may be
 * absent.
 */
package model.learningcontent

import kotlinx.serialization.Serializable

@Serializable
data class LearningContentCategory(
    val id: Int? = null,
    val name: String? = null,
    val assets: List<LearningContentAsset>? = null
)
