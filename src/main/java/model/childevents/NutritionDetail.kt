/*
 * Serializable nutrition entry; each field accepts an explicit null value.
 */
package model.childevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the boolean flag uses a renamed key, offered_but_not_eaten.
 */
@Serializable
data class NutritionDetail(
    val name: String?,
    val amount: String?,
    val image: String?,
    val note: String?,
    val unit: String?,
    @SerialName("offered_but_not_eaten")
    val offeredButNotEaten: Boolean?,
)
