/*
 * Serializable holder pairing the closing balance, as display text and as a float, with its
 * transactions.
 */
package model.financial

import kotlinx.serialization.Serializable

@Serializable
data class FinanceTransactions(
    val closingBalance: String,
    val closingBalanceRaw: Float,
    val transactions: List<Transaction>
)
