/*
 * Wraps a non-null list of NutritionDetail entries under the key details.
 */
package model.childevents

import kotlinx.serialization.Serializable

@Serializable
data class NutritionDetails(val details: List<NutritionDetail>)
