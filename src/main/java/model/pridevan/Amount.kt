/*
 * Pairs a numeric amount from JSON with its ready-formatted description text.
 */
package model.pridevan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Amount(
    @SerialName("amount")
    val value: Float,
    @SerialName("amount_description")
    val displayValue: String
)
