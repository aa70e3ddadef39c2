/*
 * Holds the state of one booking request being edited: the child, the service key, the date, the
 * start and end times, a comment and whether the booking is hourly or all day. Times arrive from
 * the picker as "hh:mm a", are stored in the request as "HH:mm:ss" and are shown as "h:mm a". The
 * start and end setters validate the time, store it, then push the formatted text and the
 * action-button state to the attached INewBookingRequestView. With no view attached, state still
 * changes but nothing is shown.
 */
package com.ralvinia.home.features.bookings.request.create.booking

import com.velralin.model.Child
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.datetime.TimeUtilities
import com.ralvinia.home.features.bookings.request.NewBookingRequest
import java.util.Calendar

class NewBookingRequestPresenter : INewBookingRequestPresenter {
    /**
     * Null before attachView and after detachView. Every call on it is null-safe, so updates made
     * while it is null are dropped.
     */
    private var view: INewBookingRequestView? = null

    private var child: Child? = null
    private var serviceFkey: String? = null

    /**
     * The single request object handed to the view on save. It is changed in place, so the view
     * receives this same instance.
     */
    private val bookingItem: NewBookingRequest = NewBookingRequest()
    /**
     * Starts HOURLY, so both times are required until DAILY is chosen.
     */
    private var selectionType: EnumNewBookingSelectionType = EnumNewBookingSelectionType.HOURLY

    override fun attachView(view: INewBookingRequestView) {
        this.view = view
    }

    /**
     * Not part of INewBookingRequestPresenter; the fragment calls it on the concrete type when its
     * view is destroyed.
     */
    fun detachView() {
        this.view = null
    }

    override fun setChild(child: Child) {
        this.child = child
    }

    override fun setServiceFkey(serviceFkey: String) {
        this.serviceFkey = serviceFkey
        // Uses the first service of the stored child whose fkey matches. If the child is not yet
        // set or nothing matches, the subtitle is left as it was.
        child?.services?.filter { it.fkey == serviceFkey }?.firstOrNull()?.name?.let {
            view?.setSubtitle(it)
        }
    }

    /**
     * Expects "yyyy-MM-dd" and shows the date in the header as weekday, day and short month ("E,
     * dd MMM").
     */
    override fun setDate(date: String) {
        bookingItem.startDate = date

        val title =
            DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                bookingItem.startDate,
                "yyyy-MM-dd",
                "E, dd MMM"
            )
        view?.setTitle(title)
    }

    /**
     * For example, "02:05 PM" is stored as "14:05:00" and shown as "2:05 PM". A rejected time
     * stores nothing and only shows the error, which is hidden again only by a later accepted
     * start or end.
     */
    override fun setEndTime(time: String) {
        if (isValidEndTime(time)) {
            view?.setVisibilityOfInvalidEndTimeErrorMessage(false)
            bookingItem.endTime = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                time,
                "hh:mm a",
                "HH:mm:ss"
            )

            view?.setEnd(
                DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                    time,
                    "hh:mm a",
                    "h:mm a"
                )
            )
            view?.setActionButtonEnabled(isActionButtonEnabled())
        } else {
            view?.setVisibilityOfInvalidEndTimeErrorMessage(true)
        }
    }

    /**
     * Same flow as setEndTime, but checked against the stored end, and it shares the same error
     * message.
     */
    override fun setStartTime(time: String) {
        if (isValidStartTime(time)) {
            view?.setVisibilityOfInvalidEndTimeErrorMessage(false)
            bookingItem.startTime = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                time,
                "hh:mm a",
                "HH:mm:ss"
            )
            view?.setStart(
                DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                    time,
                    "hh:mm a",
                    "h:mm a"
                )
            )
            view?.setActionButtonEnabled(isActionButtonEnabled())
        } else {
            view?.setVisibilityOfInvalidEndTimeErrorMessage(true)
        }
    }

    override fun setComment(comment: String) {
        bookingItem.comment = comment
        view?.setComment(comment)
    }

    /**
     * In DAILY mode both stored times are cleared just before the request is handed over, so times
     * entered earlier in HOURLY mode are not sent.
     */
    override fun saveRequest() {
        if(selectionType == EnumNewBookingSelectionType.DAILY) {
            bookingItem.startTime = ""
            bookingItem.endTime = null
        }
        view?.saveRequest(bookingItem)
    }

    override fun updateEndTime() {
        if (selectionType == EnumNewBookingSelectionType.HOURLY) {
            // The picker starts at the stored end, else the stored start, else now, moving to the
            // next option whenever a parse yields null.
            val time = getTimeAsCalendar(bookingItem.endTime ?: "")
                ?: getTimeAsCalendar(bookingItem.startTime)
                ?: Calendar.getInstance()
            view?.showTimePicker(time) { setEndTime(it) }
        }
    }

    override fun updateStartTime() {
        if (selectionType == EnumNewBookingSelectionType.HOURLY) {
            val time = getTimeAsCalendar(bookingItem.startTime) ?: Calendar.getInstance()
            view?.showTimePicker(time) { setStartTime(it) }
        }
    }

    // Booking times are stored as "HH:mm:ss"
    private fun getTimeAsCalendar(time: String): Calendar? {
        return DateUtilities.getDateTimeStringAsCalendar(time, "HH:mm:ss")
    }

    /**
     * Any start is accepted while no end is stored. Otherwise the 12-hour candidate and the stored
     * 24-hour end go to TimeUtilities.isTimeBefore, and the start is accepted when that returns
     * false.
     */
    private fun isValidStartTime(startTime: String): Boolean {
        val endTime = bookingItem.endTime
        return if (endTime.isNullOrEmpty()) {
            true
        } else TimeUtilities.isTimeBefore(
            startTime,
            "hh:mm a",
            endTime,
            "HH:mm:ss"
        ).not()
    }

    /**
     * With a start stored, the candidate passes when TimeUtilities.isTimeBefore(start, candidate)
     * returns false. With no start stored, only an empty string passes, so picking an end before
     * any start shows the error and stores nothing.
     */
    private fun isValidEndTime(endTime: String) = when (bookingItem.startTime.isNotEmpty()) {
        true -> TimeUtilities.isTimeBefore(
            bookingItem.startTime,
            "HH:mm:ss",
            endTime,
            "hh:mm a"
        ).not()
        else -> endTime.isEmpty()
    }

    /**
     * DAILY can always be saved; HOURLY needs both times in the request.
     */
    override fun isActionButtonEnabled(): Boolean {
        return if (selectionType == EnumNewBookingSelectionType.HOURLY) {
            bookingItem.hasStartAndEndTime()
        } else true
    }

    /**
     * Only toggles the time fields. Stored times are kept, so switching back to HOURLY can
     * redisplay them through reloadStartTime and reloadEndTime. The caller must refresh the action
     * button itself.
     */
    override fun setRequestSelectionType(type: EnumNewBookingSelectionType) {
        selectionType = type
        view?.setStartEndTimeEnabled(selectionType == EnumNewBookingSelectionType.HOURLY)
    }

    /**
     * Redisplays the stored end after the fields were cleared; a null end leaves the field empty.
     */
    override fun reloadEndTime() {
        bookingItem.endTime?.let {
            view?.setEnd(
                DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                    it,
                    "HH:mm:ss",
                    "h:mm a"
                )
            )
        }
    }

    /**
     * Redisplays the stored start in the same way; an empty start leaves the field empty.
     */
    override fun reloadStartTime() {
        bookingItem.startTime.let {
            if (it.isNotEmpty()) {
                view?.setStart(
                    DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                        it,
                        "HH:mm:ss",
                        "h:mm a"
                    )
                )
            }
        }
    }

}
