/*
 * Serializable opening and closing balance, each held as a float and a display string under the
 * serial names opening, opening_description, closing and closing_description.
 */
package model.financial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Balance(
    @SerialName("opening")
    val openingValue: Float,
    @SerialName("opening_description")
    val openingDisplayValue: String,
    @SerialName("closing")
    val closingValue: Float,
    @SerialName("closing_description")
    val closingDisplayValue: String
)
