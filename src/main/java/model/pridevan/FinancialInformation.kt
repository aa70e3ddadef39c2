/*
 * Serializable financial data for one date range, with an optional amount due and an optional
 * transaction count.
 */
package model.pridevan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake_case JSON keys map to the camelCase fields, and either flag decodes as false when its key
 * is missing.
 */
@Serializable
data class FinancialInformation(
    val range: DateRangeConfiguration,
    val due: AmountDue? = null,
    @SerialName("transaction_count")
    val transactionCount: Int? = null,
    @SerialName("allow_daily_pay_now")
    val allowDailyPayNow: Boolean = false,
    @SerialName("is_debit_success_setup")
    val  isDebitSuccessSetUp: Boolean = false
)
