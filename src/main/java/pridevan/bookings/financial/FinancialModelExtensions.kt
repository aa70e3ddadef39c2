/*
 * Converts decoded financial models into the app's financial types. toService and toStatementRange
 * are the shared building blocks. toFinancialSummary and toFinancialBalance each call both, then
 * fill in more fields after construction. toFinancialBalance flattens the statement figures into a
 * string map through toMap.
 */
package pridevan.bookings.financial

import com.velralin.model.Service
import com.velralin.model.financial.FinancialSummary

import model.financial.AmountDue
import model.financial.AustralianChildcareSubsidy
import model.financial.ChildFinancialSubsidy
import model.financial.EnumStatementRangeType
import model.financial.EnumSubsidyType
import model.financial.FinancialBalance
import model.financial.StatementRange
import model.pridevan.AccountFinancialSummary
import model.pridevan.ChildFinancialSummary
import model.pridevan.DateRangeConfiguration
import model.pridevan.FinancialBalanceStatement
import model.pridevan.StatementFinancialInformation

/**
 * Builds the Service from the context fields, then sets the two subsidy fields afterwards.
 */
fun model.pridevan.contexts.Service.toService(): Service {
    val service = Service(
        id = this.serviceId.toInt(),
        displayName = this.serviceName,
        phoneNumber = this.phoneNumber,
        timezone = this.timezone,
        displayImage = this.image,
        payNowEnabled = this.isPayNowEnabled(),
        debitSuccessEnabled = this.isDebitSuccessEnabled(),
        currency = this.currency
    )
    service.isSubsidyEnabled = this.ccsEnabled ?: false
    // The subsidy type depends only on whether ccsEnabled is present. An explicit false still
    // gives AustralianCCS, while isSubsidyEnabled above is false; only null gives None.
    service.subsidyType =
        if(this.ccsEnabled != null)
            EnumSubsidyType.AustralianCCS
        else
            EnumSubsidyType.None
    return service
}

/**
 * Copies the dates and units unchanged; only the free-text type is mapped to an enum.
 */
fun DateRangeConfiguration.toStatementRange(): StatementRange =
    StatementRange(
        startDate = this.startDate,
        endDate = this.endDate,
        units = this.units,
        type = when(val rangeType = this.type){
            null -> null
            else -> {
                // The match is a case-insensitive substring check, so "Weekly" or "biweekly" give
                // Weekly. Any other non-null text, such as "month" or "day", gives Monthly.
                if (rangeType.contains("week", ignoreCase = true))
                    EnumStatementRangeType.Weekly
                else
                    EnumStatementRangeType.Monthly
            }
        }
    )

fun AccountFinancialSummary.toFinancialSummary(): FinancialSummary {
    val service = this.service.toService()
    val summary = FinancialSummary(
        service = service,
        period = this.financial.range.toStatementRange()
    )
    // With no due entry the summary's amountDue stays null instead of holding an empty amount.
    summary.amountDue = this.financial.due?.let { amountDue ->
        AmountDue(
            amountDue.amount,
            amountDue.date,
            amountDue.numericalAmount
        )
    }
    // Every child subsidy takes the service's subsidy type. The Australian subsidy object is
    // attached only when that child's ccsSubsidy is present, so it can be missing even when the
    // type is AustralianCCS.
    summary.childSubsidies = this.children.map { childSummary ->
        val subsidy = childSummary.toChildFinancialSubsidy(service.subsidyType)
        childSummary.financial.ccsSubsidy?.let {
            subsidy.subsidy = AustralianChildcareSubsidy(it.percentage).apply {
                isCwaValid = it.isCWAValid()
            }
        }
        subsidy
    }
    summary.transactionCount = this.financial.transactionCount
    summary.allowDailyPayNow = this.financial.allowDailyPayNow
    summary.debitSuccessSetUp = this.financial.isDebitSuccessSetUp()
    return summary
}

fun ChildFinancialSummary.toChildFinancialSubsidy(subsidyType: EnumSubsidyType): ChildFinancialSubsidy = ChildFinancialSubsidy(
    childId = this.child.childId,
    firstName = this.child.firstName,
    fullName = this.child.fullName,
    subsidyType = subsidyType
)

/**
 * The map always has opening_balance, amount_due and fees, with amount_due taken from the closing
 * balance. A subsidy key is added only when a subsidy display value exists, so the map holds three
 * or four entries.
 */
fun StatementFinancialInformation.toMap() : Map<String, String> {
    val map = mutableMapOf(
        Pair("opening_balance", this.balance.openingDisplayValue),
        Pair("amount_due", this.balance.closingDisplayValue),
        Pair("fees", this.fees.displayValue)
    )
    val sub = this.subsidy?.displayValue
    if(sub != null)
        map.put("subsidy", sub)
    return map
}

/**
 * The line items are set after construction from the flattened statement figures.
 */
fun FinancialBalanceStatement.toFinancialBalance() : FinancialBalance {
    val service = this.service.toService()
    val range = this.range.toStatementRange()
    val balance = FinancialBalance(
        service = service,
        range = range
    )
    balance.lineItems = this.financialInformation.toMap()
    return balance
}
