/*
 * Converts a serializable finance summary into a FinancialSummary, turning its statement period
 * into a StatementRange whose type comes from the period's interval string.
 */
package model.financial

import com.velralin.model.financial.FinancialSummary
import kotlinx.serialization.Serializable

@Serializable
data class FinanceSummaryGraph(
    val children: List<FinanceChild>,
    val currencySymbol: String,
    val currentBalance: String,
    val currentBalanceRaw: Double,
    val features: List<String>,
    val serviceFkey: String,
    val statementPeriod: FinanceStatementPeriod,
    val transactionCount: Int,
)

fun FinanceSummaryGraph.mapToFinancialSummary(): FinancialSummary {
    val statementRange = statementPeriod.mapToStatementRange()

    /**
     * Arguments bind by position, so this order must follow FinancialSummary's constructor
     * parameters.
     */
    return FinancialSummary(
        serviceFkey,
        statementRange,
        currencySymbol,
        currentBalance,
        currentBalanceRaw,
        features,
        transactionCount,
        children,
    )
}

/**
 * From, to and units pass through unchanged; only interval is resolved, through getFromString.
 */
fun FinanceStatementPeriod.mapToStatementRange() = StatementRange(
    from, to, units, EnumStatementRangeType.getFromString(interval)
)
