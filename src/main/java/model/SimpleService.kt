/*
 * Serializable service record whose feature toggles are read from the "features" key and default
 * to an empty list.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SimpleService(
    val fkey: String,
    val name: String,
    @SerialName("features")
    val featureToggles: List<FeatureToggle> = listOf()
)
