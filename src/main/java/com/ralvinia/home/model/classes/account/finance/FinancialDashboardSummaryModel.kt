/*
 * Summarises one service for a dashboard; every field but allowDailyPayNow is nullable.
 */
package com.ralvinia.home.model.classes.account.finance

data class FinancialDashboardSummaryModel(val serviceFKey: String?,
                                          val serviceName: String?,
                                          val serviceImageUrl: String?,
                                          val amountDue: String?,
                                          val currency : String? = null,
                                          val allowDailyPayNow: Boolean) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; starts as OWING.
     */
    var financeStatus: FinanceStatus = FinanceStatus.OWING
}
