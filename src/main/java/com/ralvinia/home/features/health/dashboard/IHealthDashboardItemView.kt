/*
 * Contract for one child's dashboard card: each event category arrives as its own list, plus a
 * styled header and the selected date.
 */
package com.ralvinia.home.features.health.dashboard

import android.text.SpannableString
import model.Event

interface IHealthDashboardItemView {
    fun setupSunProtectionCard(sunEvents: List<Event>)
    fun setupToiletingCard(toiletEvents: List<Event>)
    fun setupNutritionCard(nutritionEvents: List<Event>)
    fun setupSleepCard(sleepEvents: List<Event>)
    fun setHeaderLabelText(text : SpannableString)
    fun setSelectedDate(date : String)
}
