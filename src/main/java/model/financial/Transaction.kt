/*
 * Holds one transaction as a record that kotlinx.serialization can encode, with the amount stored
 * both as text and as a Double.
 */
package model.financial

import kotlinx.serialization.Serializable

@Serializable
data class Transaction(
    val amount: String,
    val amountRaw: Double,
    val balance: String,
    val description: String,
    val status: String,
    val timestamp: String,
    val type: String
)
