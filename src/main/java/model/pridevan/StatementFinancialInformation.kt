/*
 * Serializable statement totals: balance, fees, and a subsidy read from ccs_subsidy, null when
 * absent.
 */
package model.pridevan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.financial.Balance

@Serializable data class StatementFinancialInformation(
    val balance: Balance,
    val fees: Amount,
    @SerialName("ccs_subsidy") val subsidy: Amount? = null
)
