/*
 * Bundles one service's amount due, transaction count, finance items and payment flags.
 */
package com.ralvinia.home.model.classes.account.finance

import com.velralin.model.Service
import model.financial.EnumSubsidyType
import model.financial.StatementRange

data class ServiceFinance(
    val service: Service, val amountDue: String,
    val transactionCount: Int, val items: List<FinanceItem>,
    var maxStatementDateRange: StatementRange? = null,
    val allowDailyPayNow: Boolean,
    val isDebitSuccessSetUp: Boolean,
        val currency: String? = null,
    val isDebitSuccessEnabled: Boolean,
    val isCCSEnabled: Boolean,
    val subsidyType: EnumSubsidyType,
    val isPayNowEnabled: Boolean
)
{
    /**
     * Outside the constructor, so copy and equality ignore it; defaults to OWING.
     */
    var financeStatus: FinanceStatus = FinanceStatus.OWING
}
