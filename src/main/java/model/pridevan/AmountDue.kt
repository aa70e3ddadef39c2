/*
 * Describes an amount due; every field has a default, so JSON missing any key still decodes.
 */
package model.pridevan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AmountDue(
    val date: String = "",
    @SerialName("display_amount")
    val amount: String = "",
    @SerialName("amount")
    val numericalAmount : Float = 0f
)
