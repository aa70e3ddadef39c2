/*
 * Serializable wrapper holding a nullable transaction under the serialized name pending_payment.
 */
package model.financial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PendingTransaction(
    @SerialName("pending_payment")
    val transaction: TransactionModel?
)
