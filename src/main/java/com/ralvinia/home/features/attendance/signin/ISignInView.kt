/*
 * Lists the calls a sign-in screen must accept from whatever drives it. These cover the confirm
 * button and active state, refreshing child attendance lists, showing the service name and logo or
 * a no-service state, opening a suggestion for a child, and reporting errors or completion.
 */
package com.ralvinia.home.features.attendance.signin

import com.ralvinia.home.model.classes.attendance.ChildAttendance

interface ISignInView {
    fun activateConfirmButton(activate: Boolean)

    fun setBottomButtonTitle(resID: Int)

    fun setViewActiveState(isActive: Boolean, closeButtonTitleRes: Int?)

    fun updateRecyclerView(childAttendanceList: List<ChildAttendance>)

    fun updateChildAttendances(childAttendanceList: List<ChildAttendance>)

    fun setNoServiceAvailable()

    fun setServiceLogo(serviceLogoURL : String)

    fun setServiceName(name : String)

    fun showSuggestionFragment(childAttendance : ChildAttendance)

    fun setErrorMessage(message: String)

    fun setErrorIconToHeader()

    fun setSignInCompleteAnimation()

    fun setSignInCompletionRecyclerView(childAttendanceList: List<ChildAttendance>)
}
