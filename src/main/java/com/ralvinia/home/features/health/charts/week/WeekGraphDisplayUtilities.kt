/*
 * Builds the seven zero-valued bar entries, at x 0 through 6, that a week bar chart starts from.
 */
package com.ralvinia.home.features.health.charts.week

import com.github.mikephil.charting.data.BarEntry

object WeekGraphDisplayUtilities {
    fun generateDefaultWeekBarEntries(): List<BarEntry> {
        val barEntryList: MutableList<BarEntry> = ArrayList()
        for (i in 1..7) {
            val index = i - 1
            barEntryList.add(BarEntry(index.toFloat(), 0f))
        }
        return barEntryList
    }
}
