/*
 * Holds one learning content asset as a serializable record whose fields are all optional.
 */
package model.learningcontent

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding skip any absent field, and relatedAssets nests this same type.
 */
@Serializable
data class LearningContentAsset(
    val id: Int? = null,
    val thumbnailUrl: String? = null,
    val title: String? = null,
    val type: LearningContentAssetType? = null,
    val ageGroups: String? = null,
    val documentLength: Int? = null,
    val documentUrl: String? = null,
    val documentHtml: String? = null,
    val categories: List<LearningContentCategory>? = null,
    val relatedAssets: List<LearningContentAsset>? = null,
)
