package pridevan.bookings.financial

import com.velralin.model.Service
import com.velralin.model.financial.FinancialSummary

import model.financial.ChildFinancialSubsidy
import model.financial.EnumCwaStatus
import model.financial.EnumFinanceFeatures
import model.financial.EnumStatementRangeType
import model.financial.FinanceChild
import model.financial.FinanceSubsidyItem
import model.financial.EnumSubsidyType
import model.financial.FinancialBalance
import model.financial.StatementRange
import model.pridevan.AccountFinancialSummary
import model.pridevan.ChildFinancialSummary
import model.pridevan.DateRangeConfiguration
import model.pridevan.FinancialBalanceStatement
import model.pridevan.StatementFinancialInformation

fun model.pridevan.contexts.Service.toService(): Service {
    val service = Service(
        fkey = this.serviceId.toString(),
        name = this.serviceName,
        phone = this.phoneNumber,
        timezone = this.timezone,
        image = this.image
    )
    return service
}

fun DateRangeConfiguration.toStatementRange(): StatementRange =
    StatementRange(
        startDate = this.startDate,
        endDate = this.endDate,
        units = this.units,
        type = when(val rangeType = this.type){
            // A missing range type stays null rather than falling back to Monthly.
            null -> null
            else -> {
                // Any value containing "week" in any case maps to Weekly, e.g. "Weekly" or
                // "BIWEEKLY". Every other non-null value maps to Monthly.
                if (rangeType.contains("week", ignoreCase = true))
                    EnumStatementRangeType.Weekly
                else
                    EnumStatementRangeType.Monthly
            }
        }
    )

fun AccountFinancialSummary.toFinancialSummary(): FinancialSummary {
    val service = this.service.toService()
    // The service's and the account's flags become the summary's features; CCS only when enabled.
    val features = mapOf(
        EnumFinanceFeatures.PAY_NOW_ENABLED to this.service.isPayNowEnabled,
        EnumFinanceFeatures.DIRECT_DEBIT_ENABLED to this.service.isDebitSuccessEnabled,
        EnumFinanceFeatures.CCS_ENABLED to (this.service.ccsEnabled == true),
        EnumFinanceFeatures.ALLOW_DAILY_PAY_NOW to this.financial.allowDailyPayNow,
        EnumFinanceFeatures.DEBIT_SUCCESS_SETUP to this.financial.isDebitSuccessSetUp
    ).filterValues { it }.keys.map { it.value }
    val summary = FinancialSummary(
        serviceFkey = service.fkey,
        defaultStatementRange = this.financial.range.toStatementRange(),
        currencySymbol = this.service.currency ?: "",
        currentBalance = this.financial.due?.amount ?: "",
        currentBalanceRaw = this.financial.due?.numericalAmount?.toDouble() ?: 0.0,
        features = features,
        transactionCount = this.financial.transactionCount ?: 0,
        // Every child gets an entry; the CCS detail is attached only when its ccsSubsidy is present.
        childSubsidies = this.children.map { childSummary ->
            val ccs = childSummary.financial.ccsSubsidy
            FinanceChild(
                childFkey = childSummary.child.childId.toString(),
                childName = childSummary.child.fullName,
                cwaStatus = (if (ccs == null) EnumCwaStatus.NOT_APPLICABLE else if (ccs.isCWAValid) EnumCwaStatus.VALID else EnumCwaStatus.INVALID).status,
                financeSubsidyItems = listOfNotNull(ccs?.percentage?.let { FinanceSubsidyItem(name = EnumSubsidyType.AustralianCCS.displayName, value = it.toString()) })
            )
        }
    )
    return summary
}

fun ChildFinancialSummary.toChildFinancialSubsidy(subsidyType: EnumSubsidyType): ChildFinancialSubsidy = ChildFinancialSubsidy(
    childID = this.child.childId,
    firstName = this.child.firstName,
    fullName = this.child.fullName,
    subsidyType = subsidyType
)

/**
 * The opening_balance, amount_due and fees keys are always present, and amount_due holds the
 * closing balance. subsidy is added only when its display value is non-null.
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
