/*
 * Holds one account's finance summary as supplied and turns its features string list into flags by
 * checking for each flag's enum value. Every flag and the subsidy type is worked out lazily on
 * first read and then kept.
 */
package com.velralin.model.financial

import model.financial.EnumFinanceFeatures
import model.financial.EnumSubsidyType
import model.financial.FinanceChild
import model.financial.StatementRange

public class FinancialSummary(
        val serviceFkey: String,
        val defaultStatementRange: StatementRange,
        val currencySymbol: String,
        val currentBalance: String,
        val currentBalanceRaw: Double,
        val features: List<String>,
        val transactionCount: Int,
        val childSubsidies: List<FinanceChild> = emptyList()
) {

    /**
     * Matching uses List.contains, so it is exact and case-sensitive; an empty features list makes
     * every flag false.
     */
    val isPayNowEnabled: Boolean by lazy { features.contains(EnumFinanceFeatures.PAY_NOW_ENABLED.value) }

    val isDebitSuccessEnabled: Boolean by lazy { features.contains(EnumFinanceFeatures.DIRECT_DEBIT_ENABLED.value) }

    val isDailyPayNowAllowed: Boolean by lazy { features.contains(EnumFinanceFeatures.ALLOW_DAILY_PAY_NOW.value) }

    val isDebitSuccessSetUp: Boolean by lazy {features.contains(EnumFinanceFeatures.DEBIT_SUCCESS_SETUP.value) }

    val isCcsEnabled: Boolean by lazy {
        features.contains(EnumFinanceFeatures.CCS_ENABLED.value)
    }

    val subsidyType: EnumSubsidyType by lazy {
        // Only the CCS flag decides this: any features list without the CCS_ENABLED value gives
        // None.
        if (isCcsEnabled) EnumSubsidyType.AustralianCCS else EnumSubsidyType.None
    }

}
