/*
 * Drives a screen for requesting a child's absence or holiday over a range of whole days. Once a
 * view is attached, setChild must come before setServiceFkey so the service name can be found. The
 * user's picker choices, comment and date edits go into one shared NewBookingRequest, which also
 * feeds the day count shown on screen. Sending turns the stored dates into timestamps and submits
 * a daily booking request in the background, then reports the result to the view on the UI thread.
 */
package com.ralvinia.home.features.bookings.request.create.leave.daily

import com.velralin.model.Child
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.datetime.NewDateUtilities
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.features.bookings.request.NewBookingRequest
import com.ralvinia.home.features.bookings.request.create.leave.ILeaveRequestByDatePresenter
import com.ralvinia.home.features.bookings.request.create.leave.ILeaveRequestByDateView
import com.ralvinia.home.model.enums.bookings.EnumBookingType
import com.ralvinia.home.model.enums.bookings.EnumLeaveRequestType
import com.ralvinia.home.sputnik.SputnikClient
import model.bookings.EnumBookingInterval
import java.util.Calendar
import java.util.Locale
import org.joda.time.Days

class LeaveRequestByDatePresenter : ILeaveRequestByDatePresenter {

    /**
     * Nullable so detachView can drop the screen; every view call goes through ?. and does nothing
     * while detached.
     */
    private var view: ILeaveRequestByDateView? = null
    /**
     * Holds the comment, the start and end dates and, once sending starts, the booking type; the
     * same object is handed to the receipt view on success.
     */
    private var bookingItem: NewBookingRequest = NewBookingRequest()
    private var leaveType: EnumLeaveRequestType? = null
    var initialStartDate: String? = ""
        private set
    private var serviceFkey: String? = null
    private var child: Child? = null

    override fun attachView(view: ILeaveRequestByDateView) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    override fun setLeaveType(leaveRequestType: EnumLeaveRequestType) {
        leaveRequestType?.let {
            leaveType = it
            view?.setSelectedRequestType(leaveRequestType)
            // Locale.ROOT keeps the lowercase name the same whatever the device language.
            view?.setConfirmationMessage(leaveRequestType.name.lowercase(Locale.ROOT))
        }
    }

    override fun setInitialStartDate(date: String) {
        val now = DateUtilities.getToday("yyyy-MM-dd")
        // Keeps today when DateUtilities.isDateBefore(now, date) holds, otherwise the given date.
        initialStartDate = if(DateUtilities.isDateBefore(now, date)) now else date
    }

    fun clearInitialStartDate() {
        initialStartDate = null
    }

    override fun setChild(child: Child) {
        this.child = child
    }

    override fun setServiceFkey(serviceFkey: String) {
        this.serviceFkey = serviceFkey
        // With no child, or no service whose fkey matches, the key is still stored but the
        // subtitle is left as it was.
        val service = child?.services?.find { it.fkey == serviceFkey }
        val serviceName = service?.name
        serviceName?.let {
            view?.setSubtitle(serviceName)
        }
    }

    override fun setComment(comment: String) {
        bookingItem.comment = comment
    }

    override fun setStartDate(date: String) {
        bookingItem.startDate = date
        val dateDisplay = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(date, "yyyy-MM-dd", "E, dd MMM")
        view?.setStart(dateDisplay)
        // The count is shown before the end date may be adjusted below; when setEndDate runs, it
        // refreshes the count again.
        view?.setTotalSelectedDays(getSelectedDaysCount())
        // Move the end date along with the new start date when the range no longer fits
        if(bookingItem.startDate.isNotEmpty() && bookingItem.endDate.isNotEmpty() && DateUtilities.isDateBefore(bookingItem.startDate, bookingItem.endDate)) {
            setEndDate(date)
        }
    }

    override fun setEndDate(date: String) {
        bookingItem.endDate = date
        val dateDisplay = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(date, "yyyy-MM-dd", "E, dd MMM")
        view?.setEnd(dateDisplay)
        view?.setTotalSelectedDays(getSelectedDaysCount())
    }

    fun setTitle() {
        child?.fullName?.let {
            view?.setTitle(it)
        }
    }

    override fun getSelectedDaysCount(): Int {
        var days = 0
        if(bookingItem.startDate.isNotEmpty() && bookingItem.endDate.isNotEmpty()) {
            val startDateDate = NewDateUtilities.parseStringToDateTime(bookingItem.startDate, "yyyy-MM-dd")
            val endDateDate = NewDateUtilities.parseStringToDateTime(bookingItem.endDate, "yyyy-MM-dd")
            // The count includes both ends: an end two days after the start gives daysBetween 2
            // and so 3 days, and the same day gives 1. An end before the start, or a missing date,
            // gives 0.
            if (Days.daysBetween(startDateDate, endDateDate).days >= 0) {
                days = Days.daysBetween(startDateDate, endDateDate).days + 1
            }
        }
        return days
    }

    override fun updateStartDateTime() {
        val calendar = Calendar.getInstance()
        view?.showCalendarPicker(calendar) { setStartDate(it) }
    }

    override fun updateEndDateTime() {
        // Opens the end picker at the chosen start date, or at the current time when the start
        // cannot be turned into a Calendar.
        val calendar = getDateAsCalendar(bookingItem.startDate) ?: Calendar.getInstance()
        view?.showCalendarPicker(calendar) { setEndDate(it) }
    }

    override fun sendLeaveRequest() {
        val leaveStartDateTime = DateUtilities.getStartOfTheDayForDate(bookingItem.startDate, "yyyy-MM-dd'T'HH:mm:ss'Z'", true)
        val leaveEndDateTime = DateUtilities.getEndOfTheDayForDate(bookingItem.endDate, "yyyy-MM-dd'T'HH:mm:ss'Z'", true)

        // The lambda receives the four values as non-null strings. Leave types other than ABSENCE
        // and HOLIDAY, including none set, send nothing.
        LanguageUtilities.safeLet(child?.fkey, serviceFkey, leaveStartDateTime, leaveEndDateTime) { childFkey, serviceFkey, start, end ->
            when(leaveType) {
                EnumLeaveRequestType.ABSENCE -> {
                    // The type is also written into bookingItem, so the receipt view shown on
                    // success carries it.
                    bookingItem.type = EnumBookingType.ABSENT
                    createDailyRequest(childFkey, serviceFkey, start, end, bookingItem.comment, EnumBookingType.ABSENT.typeName)
                }
                EnumLeaveRequestType.HOLIDAY -> {
                    bookingItem.type = EnumBookingType.HOLIDAY
                    createDailyRequest(childFkey, serviceFkey, start, end, bookingItem.comment, EnumBookingType.HOLIDAY.typeName)
                }
                else -> {}
            }
        }
    }

    private fun getDateAsCalendar(date: String): Calendar? {
        return DateUtilities.getDateTimeStringAsCalendar(date, "yyyy-MM-dd")
    }

    private fun createDailyRequest(childFkey: String, serviceFkey: String, leaveStartDateTime: String, leaveEndDateTime: String, comments: String?, type: String) {
        // The network call runs off the UI thread, and uiThread switches the callback back because
        // it touches the view.
        doAsync {
            SputnikClient.createBookingRequest(
                childFkey,
                leaveStartDateTime,
                leaveEndDateTime,
                serviceFkey,
                type,
                EnumBookingInterval.DAILY,
                comments,
                null
            ) { isSuccess, error ->
                uiThread {
                    // isSuccess is compared with true because it may be null. Success and error
                    // are checked separately, and the error message receives the booking type
                    // name.
                    if (isSuccess == true) view?.showReceiptView(bookingItem)
                    if(error != null) {
                        view?.showErrorMessage(type)
                    }
                }
            }
        }
    }
}
