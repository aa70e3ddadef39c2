/*
 * Turns a FinancialSummary and Service into the app's finance models: a ServiceFinance whose
 * statement range is shown in the service's time zone, per-child ChildFinance entries with subsidy
 * details, and dashboard summary models. getServiceFinance and getFinancialDashboardSummary both
 * set their status through toFinanceStatus, which reads the raw balance. Child subsidy mapping
 * reads the parent guardian currently held by ParentGuardianRepository, so it depends on that
 * guardian already being loaded. Server timestamps are parsed as UTC and reformatted as yyyy-MM-dd
 * in a target zone.
 */
package com.ralvinia.home.model.mapper

import com.velralin.model.Service
import com.velralin.model.financial.FinancialSummary
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.model.classes.account.finance.ChildFinance
import com.ralvinia.home.model.classes.account.finance.FinanceItem
import com.ralvinia.home.model.classes.account.finance.FinanceItemType
import com.ralvinia.home.model.classes.account.finance.FinanceStatus
import com.ralvinia.home.model.classes.account.finance.FinancialDashboardSummaryModel
import com.ralvinia.home.model.classes.account.finance.ServiceFinance
import com.ralvinia.home.model.classes.account.finance.SubsidyAU
import com.ralvinia.home.model.classes.account.finance.SubsidyDefault
import com.ralvinia.home.repositories.ParentGuardianRepository

import java.util.TimeZone

import model.financial.EnumCwaStatus
import model.financial.EnumSubsidyType
import model.financial.FinanceChild
import model.financial.StatementRange
import model.financial.TransactionModel

object FinancialMapper {

    /**
     * A raw balance strictly between -0.005 and 0.005 rounds to 0.00 at two decimal places, so
     * toFinanceStatus classes it as NEUTRAL rather than owing or in credit.
     */
    private const val ROUNDING_BOUNDARY = 0.005f

    /**
     * Unlike getFinancialDashboardSummary, this does not assign financeStatus on the model it
     * builds.
     */
    fun serviceFinanceToSummary(finance: ServiceFinance): FinancialDashboardSummaryModel {
        return FinancialDashboardSummaryModel(
            finance.service.fkey,
            finance.service.name,
            finance.service.image,
            finance.amountDue,
            finance.currency,
            finance.allowDailyPayNow
        )
    }

    fun getServiceFinance(summary: FinancialSummary, service: Service): ServiceFinance {

        // The service's phone number is the only contact item, with empty strings standing in for
        // a null name or phone.
        val serviceFinance = ServiceFinance(
            service,
            summary.currentBalance,
            summary.transactionCount,
            mutableListOf(
                FinanceItem(FinanceItemType.TELEPHONE, service.name.orEmpty(), service.phone.orEmpty())
            ),
            convertISODatesToDates(
                summary.defaultStatementRange,
                service.timezone?.let(TimeZone::getTimeZone) ?: run {
                    // A null service timezone falls back to the device zone; an unrecognised ID
                    // makes java.util.TimeZone return GMT instead.
                    TimeZone.getDefault()
                }
            ),
            summary.isDailyPayNowAllowed,
            summary.isDebitSuccessSetUp,
            summary.currencySymbol,
            summary.isDebitSuccessEnabled,
            summary.isCcsEnabled,
            summary.subsidyType,
            summary.isPayNowEnabled
        )

        // The status is assigned after construction and comes from currentBalanceRaw, not from the
        // formatted currentBalance.
        serviceFinance.financeStatus = toFinanceStatus(summary)

        return serviceFinance
    }

    /**
     * The result can be shorter than childSubsidies, because the conversion below returns null for
     * some children and mapNotNull drops them.
     */
    fun getChildFinances(summary: FinancialSummary): List<ChildFinance> {
        return summary.childSubsidies
            .mapNotNull { convertChildFinanceSubsidyToChildFinance(it, summary) }
    }

    private fun convertChildFinanceSubsidyToChildFinance(subsidy: FinanceChild, summary: FinancialSummary): ChildFinance? {

        // A child with no subsidy items has no item to read a name or value from, so it is
        // skipped.
        if (subsidy.financeSubsidyItems.isEmpty()) {
            return null
        }

        // A new repository is created for each subsidy and its current value is read; if no
        // guardian is loaded yet, every child is skipped.
        val parentGuardian = ParentGuardianRepository().getParentGuardian().value ?: return null

        val child = parentGuardian.getChildByFkey(subsidy.childFkey) ?: return null

        return ChildFinance(
            child = child,
            subsidy = when (summary.subsidyType) {
                // Only this subsidy type takes its name, value and error text from the first
                // subsidy item; every other type gets an empty SubsidyDefault.
                EnumSubsidyType.AustralianCCS -> {
                    SubsidyAU(
                        subsidy.financeSubsidyItems.first().name,
                        isEnabled = summary.isCcsEnabled,
                        value = subsidy.financeSubsidyItems.first().value
                    ).apply {
                        agreementName = subsidy.financeSubsidyItems.first().name
                        errorMessage = subsidy.financeSubsidyItems.first().desc
                        agreementURL = subsidy.cwaUrl.orEmpty()
                        // cwaEnabled is true only when the status string maps to VALID.
                        cwaEnabled = EnumCwaStatus.getStatusFromString(subsidy.cwaStatus) == EnumCwaStatus.VALID
                    }
                }

                else -> SubsidyDefault("", value = "")
            }
        )
    }

    /**
     * Converting into the service zone can move a date, so a UTC timestamp at 14:00 becomes the
     * next calendar day in a zone ten hours ahead.
     */
    private fun convertISODatesToDates(range: StatementRange, serviceTimeZone: TimeZone): StatementRange {

        val (startDate, endDate) = DateUtilities.convertDateRangeToAnotherFormat(
            range.startDate,
            range.endDate,
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd",
            TimeZone.getTimeZone("UTC"),
            serviceTimeZone
        )

        return StatementRange(
            startDate,
            endDate,
            range.units,
            range.type
        )

    }

    /**
     * This converts into the device's default zone, not the service zone used for statement
     * ranges, so the two can show different days near midnight.
     */
    fun TransactionModel.getLocalDate(): String {
        return DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
            transactionDate,
            fromDateFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'",
            toDateFormat = "yyyy-MM-dd",
            fromTimeZone = TimeZone.getTimeZone("UTC"),
            toTimeZone = TimeZone.getDefault()
        )
    }

    /**
     * With a null summary, the balance and currency are null, daily pay-now is false and the
     * status falls back to OWING.
     */
    fun getFinancialDashboardSummary(summary: FinancialSummary?, service: Service): FinancialDashboardSummaryModel {

        return FinancialDashboardSummaryModel(
            service.fkey,
            service.name,
            service.image,
            summary?.currentBalance,
            summary?.currencySymbol,
            summary?.isDailyPayNowAllowed == true
        ).apply {
            this.financeStatus = summary?.let { toFinanceStatus(it) } ?: FinanceStatus.OWING
        }
    }

    private fun toFinanceStatus(summary: FinancialSummary): FinanceStatus {

        // Traced: -0.01 and -0.005 give IN_CREDIT (the bound is inclusive), 0.004 gives NEUTRAL,
        // and 0.005 or more gives OWING.
        return if (summary.currentBalanceRaw <= -ROUNDING_BOUNDARY) {
            FinanceStatus.IN_CREDIT
        } else {
            when {
                summary.currentBalanceRaw > -ROUNDING_BOUNDARY && summary.currentBalanceRaw < ROUNDING_BOUNDARY -> FinanceStatus.NEUTRAL
                else -> FinanceStatus.OWING
            }
        }
    }
}
