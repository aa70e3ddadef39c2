/*
 * Bundles a date range, a Service read from the center key and financial information from the
 * financial key.
 */
package model.pridevan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.pridevan.contexts.Service

/**
 * None of the properties have defaults, so decoding needs all three keys.
 */
@Serializable
data class FinancialBalanceStatement(
    val range: DateRangeConfiguration,
    @SerialName("center")
    val service: Service,
    @SerialName("financial")
    val financialInformation: StatementFinancialInformation
)
