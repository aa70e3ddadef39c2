/*
 * Collects an hourly leave request for one child and service, and submits it as a booking request.
 * The setters fill private fields and a NewBookingRequest, while setLeaveType and setServiceFkey
 * also push a title and subtitle to the attached view. sendLeaveRequest needs the child, service
 * fkey and end time to be set. It converts the local date and times to UTC strings, sends them off
 * the main thread, and reports a receipt or an error back on the UI thread. Every view call is
 * null-safe, so calls made after detachView touch nothing.
 */
package com.ralvinia.home.features.bookings.request.create.leave.hourly

import com.velralin.model.Child
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.features.bookings.request.NewBookingRequest
import com.ralvinia.home.features.bookings.request.create.leave.ILeaveRequestByHourPresenter
import com.ralvinia.home.features.bookings.request.create.leave.ILeaveRequestByHourView
import com.ralvinia.home.features.bookings.request.create.leave.ILeaveRequestView
import com.ralvinia.home.model.enums.bookings.EnumBookingType
import com.ralvinia.home.model.enums.bookings.EnumLeaveRequestType
import com.ralvinia.home.sputnik.SputnikClient
import model.bookings.EnumBookingInterval
import java.util.Locale
import java.util.TimeZone

class LeaveRequestByHourPresenter : ILeaveRequestByHourPresenter {

    /**
     * Typed as ILeaveRequestView and filled by a cast in attachView; detachView clears it so late
     * callbacks do nothing.
     */
    var view: ILeaveRequestView? = null
    private var leaveType = EnumLeaveRequestType.ABSENCE
    private var child: Child? = null
    private var serviceFkey: String? = null
    private var bookingFkey: String? = null

    var bookingItem = NewBookingRequest()

    override fun attachView(view: ILeaveRequestByHourView) {
        // The cast throws ClassCastException if the given view does not also implement
        // ILeaveRequestView.
        this.view = view as ILeaveRequestView
    }

    fun detachView() {
        this.view = null
    }

    override fun setLeaveType(leaveRequestType: EnumLeaveRequestType) {
        leaveType = leaveRequestType
        view?.setSelectedRequestType(leaveRequestType)

        setTitle()
    }

    override fun setChild(child: Child) {
        this.child = child
    }

    override fun setServiceFkey(serviceFkey: String) {
        this.serviceFkey = serviceFkey

        // The subtitle is the name of the child's service whose fkey matches, so setChild must
        // come first; with no child or no match, no subtitle is set.
        child?.services?.firstOrNull { it.fkey == serviceFkey }?.name?.let {
            view?.setSubtitle(it)
        }
    }

    override fun setComment(comment: String) {
        bookingItem.comment = comment
    }

    override fun setStartDate(date: String) {
        bookingItem.startDate = date
    }

    override fun setStartTime(time: String) {
        bookingItem.startTime = time
    }

    override fun setEndTime(time: String) {
        bookingItem.endTime = time
    }

    override fun setBookingFkey(fkey: String) {
        this.bookingFkey = fkey
    }

    fun setTitle() {
        // For example, HOLIDAY becomes "Holiday".
        view?.setTitle(leaveType.name.toLowerCase(Locale.ROOT).capitalize())
    }

    override fun getDateTimeDescription(): String {
        val dateString = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(bookingItem.startDate, "yyyy-MM-dd", "E, dd MMM")
        // Reformatting drops the leading zero of the hour, so "09:30 AM" becomes "9:30 AM".
        val startTime = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(bookingItem.startTime, "hh:mm a", "h:mm a")
        // With no end time the description shows "-" in its place, giving "9:30 AM - -" before the
        // date.
        val endTime = bookingItem.endTime?.let { time -> DateUtilities.convertStringDateFormatToAnotherStringDateFormat(time, "hh:mm a", "h:mm a") } ?: "-"

        return "$startTime - $endTime \u2022 $dateString"
    }

    override fun sendLeaveRequest() {
        // The block gets the child fkey, service fkey and end time as non-null parameters.
        LanguageUtilities.safeLet(child?.fkey, serviceFkey, bookingItem.endTime) { childFkey, serviceFkey, bookingEndTime ->
            when(leaveType) {
                EnumLeaveRequestType.ABSENCE -> {
                    // The type is stored on bookingItem because that object is handed to the
                    // receipt view on success.
                    bookingItem.type = EnumBookingType.ABSENT
                    createHourlyRequest(childFkey, serviceFkey, bookingEndTime, bookingItem.comment, bookingFkey, EnumBookingType.ABSENT.typeName)
                }
                EnumLeaveRequestType.HOLIDAY -> {
                    bookingItem.type = EnumBookingType.HOLIDAY
                    createHourlyRequest(childFkey, serviceFkey, bookingEndTime, bookingItem.comment, bookingFkey, EnumBookingType.HOLIDAY.typeName)
                }
            }
        }
    }

    private fun createHourlyRequest(childFkey: String, serviceFkey: String, bookingEndTime: String, comments: String?, bookingFkey: String?, type: String) {
        // The date and time are joined with two spaces and converted from the device time zone to
        // UTC ISO format. For example, 09:30 PM in a UTC+2 zone becomes 19:30:00Z.
        val startDateDateTime = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(bookingItem.startDate + "  " + bookingItem.startTime, "yyyy-MM-dd hh:mm a", "yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getDefault(), TimeZone.getTimeZone("UTC"))
        val endDateDateTime = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(bookingItem.startDate + "  " + bookingEndTime, "yyyy-MM-dd hh:mm a", "yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getDefault(), TimeZone.getTimeZone("UTC"))

        // The network call runs off the main thread, and its callback switches to uiThread before
        // touching the view.
        doAsync {
            SputnikClient.createBookingRequest(childFkey, startDateDateTime, endDateDateTime, serviceFkey, type, EnumBookingInterval.HOURLY, comments, bookingFkey) { isSuccess, error ->
                uiThread {
                    // The receipt shows only when isSuccess is true; false or null with no error
                    // shows nothing.
                    isSuccess?.let {
                        if (isSuccess) {
                            view?.showReceiptView(bookingItem)
                        }
                    }

                    // The message gets the booking type name, not the error. It is shown whenever
                    // an error is present, whatever isSuccess holds.
                    error?.let {  view?.showErrorMessage(type) }
                }
            }
        }
    }
}
