/*
 * Presenter contract for the new booking request screen. attachView binds the view it reports to,
 * setters collect date, times, comment, child and service, and saveRequest submits the request.
 */
package com.ralvinia.home.features.bookings.request.create.booking

import com.velralin.model.Child

interface INewBookingRequestPresenter {
    fun attachView(view: INewBookingRequestView)
    fun setEndTime(time: String)
    fun setStartTime(time: String)
    fun setDate(date: String)
    fun reloadStartTime()
    fun reloadEndTime()
    fun updateStartTime()
    fun updateEndTime()
    fun setComment(comment: String)
    fun setChild(child: Child)
    fun setServiceFkey(serviceFkey: String)
    fun setRequestSelectionType(type: EnumNewBookingSelectionType)
    fun isActionButtonEnabled(): Boolean
    fun saveRequest()
}
