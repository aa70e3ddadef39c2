/*
 * Serializable statement holding a balance, its transactions and a nullable scheduled payment
 * stored under the key next_scheduled_payment.
 */
package model.financial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FinancialStatement(
    val balance: Balance,
    val transactions: List<TransactionModel>,
    @SerialName("next_scheduled_payment") val scheduledTransaction: TransactionModel?,
)
