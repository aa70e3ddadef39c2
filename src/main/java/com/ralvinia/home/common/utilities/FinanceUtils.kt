/*
 * Computes the start date of a weekly or monthly statement from its end date. It then moves that
 * date forward to an optional lower bound when the bound is later. Dates come in and go out as
 * yyyy-MM-dd strings, parsed into Joda LocalDate.
 */
package com.ralvinia.home.common.utilities

import com.ralvinia.home.common.datetime.joda.formatToString

import model.financial.EnumStatementRangeType

import org.joda.time.LocalDate

object FinanceUtils {

    private const val decrementUnit = 1

    /**
     * Returns the later of the calculated start and startDate. For one week ending on the 20th the
     * start is the 14th, but a startDate on the 16th would be returned instead.
     */
    fun getEarliestStartDate(
        endDate: String,
        rangeType: EnumStatementRangeType,
        rangeUnits: Int = decrementUnit,
        startDate: String? = null,
    ): String {
        val calculatedStartDate = calculateStartDate(
            rangeType,
            LocalDate(endDate),
            rangeUnits,
        )
        val highestStartDate = getClosestStartDate(
            startDate,
            calculatedStartDate
        )
        return highestStartDate.formatToString("yyyy-MM-dd")!!
    }

    private fun getClosestStartDate(minStartDate: String?, calculatedStartDate: LocalDate): LocalDate {
        if (minStartDate == null) return calculatedStartDate
        val minStartDateMarker = LocalDate(minStartDate)
        return if (calculatedStartDate.isAfter(minStartDateMarker)) {
            calculatedStartDate
        } else {
            minStartDateMarker
        }
    }

    private fun calculateStartDate(
        rangeType: EnumStatementRangeType,
        billingFinishDate: LocalDate,
        rangeUnits: Int
    ): LocalDate {
        val startDate = when (rangeType) {
            EnumStatementRangeType.Weekly -> {
                val dateMinusAUnit = billingFinishDate.minusWeeks(rangeUnits)
                // Adding one day back keeps the span inclusive. Two units ending on the 20th give
                // the 7th, fourteen days in all.
                dateMinusAUnit.plusDays(1)
            }
            EnumStatementRangeType.Monthly -> {
                // Ignores rangeUnits and always starts on the first day of the end date's month.
                billingFinishDate.withDayOfMonth(1)
            }
        }
        return startDate
    }
}
