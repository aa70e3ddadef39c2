/*
 * Serializable period with from and to strings, an interval string and an Int units count.
 */
package model.financial

import kotlinx.serialization.Serializable

@Serializable
data class FinanceStatementPeriod(
    val from: String,
    val interval: String,
    val units: Int,
    val to: String,
)
