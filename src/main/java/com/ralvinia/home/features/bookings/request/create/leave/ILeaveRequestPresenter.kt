/*
 * Operations shared by both leave request presenters: setters for the request fields (type, child,
 * comment, service key, start date) plus sendLeaveRequest to submit them.
 */
package com.ralvinia.home.features.bookings.request.create.leave

import com.velralin.model.Child
import com.ralvinia.home.model.enums.bookings.EnumLeaveRequestType

interface ILeaveRequestPresenter {

    fun setLeaveType(leaveType: EnumLeaveRequestType)
    fun setChild(child: Child)
    fun setComment(comment: String)
    fun setServiceFkey(serviceFkey: String)
    fun sendLeaveRequest()
    fun setStartDate(startDate: String)

}
