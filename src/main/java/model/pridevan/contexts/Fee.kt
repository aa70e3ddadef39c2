/*
 * Booking fee whose id is required, so decoding fails without it; the text fields default to
 * empty.
 */
package model.pridevan.contexts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Fee(
    @SerialName("id") val feeId: Long,
    val amount: String = "",
    @SerialName("display_amount") val displayAmount: String = "",
    @SerialName("name") val feeName: String = ""
)
