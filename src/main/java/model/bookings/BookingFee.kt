/*
 * Serializable booking fee; displayAmount and feeName fall back to empty strings when missing from
 * decoded input.
 */
package model.bookings

import kotlinx.serialization.Serializable

@Serializable
data class BookingFee(
    val feeId: Long,
    val amount: String,
    val displayAmount: String = "",
    val feeName: String = ""
)
