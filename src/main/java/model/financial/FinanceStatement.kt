/*
 * Serializable statement with opening and closing balances, period bounds and line items, all held
 * as strings.
 */
package model.financial

import kotlinx.serialization.Serializable

@Serializable
data class FinanceStatement(
    val closingBalance: String,
    val downloadUrl: String? = null,
    val from: String,
    val items: List<FinanceStatementItem>,
    val openingBalance: String,
    val serviceFkey: String,
    val to: String
)
