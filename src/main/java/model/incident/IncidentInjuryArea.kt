/*
 * Serializable point pairing a position label with x and y percentages, keyed x_percent and
 * y_percent.
 */
package model.incident

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IncidentInjuryArea(
    var position: String = "",
    @SerialName("x_percent") var xPercent: Float = 0f,
    @SerialName("y_percent") var yPercent: Float = 0f
)
