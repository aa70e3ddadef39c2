/*
 * Screen operations the attendance presenter drives: list contents, empty and loading states, and
 * the sign-in button's label and enabled state.
 */
package com.ralvinia.home.features.attendance

import com.ralvinia.home.model.classes.attendance.ChildAttendance

interface IAttendanceView {
    fun updateRecylcerView(childAttendances: List<ChildAttendance>)
    fun updateSignInButtonActiveState(isActive: Boolean)
    fun updateSignInButtonLabel(resID: Int)
    fun setEmptyViewVisibility(isVisible: Boolean)
    fun setLoadingViewVisiblity(isVisible: Boolean)
}
