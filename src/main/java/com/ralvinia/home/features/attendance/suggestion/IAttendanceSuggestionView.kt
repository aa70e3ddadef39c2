/*
 * Callbacks the suggestion presenter uses to drive its screen: loading indicator, suggestion list,
 * empty state and returning the updated attendance.
 */
package com.ralvinia.home.features.attendance.suggestion

import com.ralvinia.home.model.classes.attendance.ChildAttendance
import com.ralvinia.home.model.classes.bookings.SuggestionSummary

interface IAttendanceSuggestionView {
    fun updateRecyclerView(suggestionList: List<SuggestionSummary>)
    fun setLoadingViewVisibility(isVisible: Boolean)
    fun returnToSignInFrgament(childAttendance: ChildAttendance)
    fun showEmptyStateView()
}
