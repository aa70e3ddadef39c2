/*
 * Turns one BookingSummary into a series of calls on IBookingDetailsView: a background image, a
 * title, a date or time header, labelled detail rows, attendance rows and an optional comment.
 * setBookingSummary renders at once, so attachView and setContext must be called before it.
 * Otherwise the null-safe calls skip every view update and every row that needs a Context.
 * setupView picks a layout by booking type, and each layout reuses shared helpers that add one row
 * and skip it when its field is missing. showAbsentRequest later hands the booking's keys and
 * times to the view, and removeView detaches the view so later calls do nothing.
 */
package com.ralvinia.home.features.bookings.booking.details

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.model.classes.bookings.BookingSummary
import com.ralvinia.home.model.enums.bookings.BookingAttendanceType
import com.ralvinia.home.model.enums.bookings.EnumBookingStatus
import com.ralvinia.home.model.enums.bookings.EnumBookingType
import com.ralvinia.stardust.components.molecules.items.BookingAttendanceItem
import com.ralvinia.stardust.components.molecules.items.BookingDetailItem
import model.bookings.EnumBookingInterval

class BookingDetailsPresenter {

    /**
     * Held only between attachView and removeView; every call on it is null-safe, so rendering
     * without a view is a silent no-op.
     */
    private var view: IBookingDetailsView? = null
    private var bookingSummary: BookingSummary? = null
    /**
     * Needed for drawables, strings, resource integers and constructing row items; while null,
     * those parts are skipped but title and date/time calls still reach the view.
     */
    private var context: Context? = null
    /**
     * Passed as the extra argument to DateUtilities.isTimeInFuture only when the end time is
     * checked in canShowBookingOptions.
     */
    private val LEEWAY_15_MINS = 15


    /**
     * Each call re-runs the whole rendering against the currently attached view and context.
     */
    fun setBookingSummary(bookingSummary: BookingSummary) {
        this.bookingSummary = bookingSummary
        setupView()
    }

    fun attachView(view: IBookingDetailsView) {
        this.view = view
    }

    fun removeView() {
        this.view = null
    }

    fun setContext(context: Context) {
        this.context = context
    }

    /**
     * Does nothing unless both the summary and its childFkey are non-null; missing start or end
     * times are sent as empty strings rather than null.
     */
    fun showAbsentRequest() {
        bookingSummary?.let { booking ->
            booking.childFkey?.let { childFkey ->
                view?.showCreateNewAbsence(
                    childFkey,
                    booking.startDate,
                    booking.startTime ?: "",
                    booking.endTime ?: "",
                    booking.fkey,
                    booking.serviceFkey
                )
            }
        }
    }

    /**
     * BOOKING and EXTRA_DAY share the booking layout, ATTENDANCE adds attendance rows on top of
     * it, HOLIDAY and ABSENT share the holiday layout, and both late types share their own.
     */
    private fun setupView() {
        bookingSummary?.let {
            when (it.type) {
                EnumBookingType.BOOKING,
                EnumBookingType.EXTRA_DAY -> setBookingView()
                EnumBookingType.ATTENDANCE -> setAttendanceView()
                EnumBookingType.HOLIDAY,
                EnumBookingType.ABSENT -> setHolidayView()

                EnumBookingType.LATE_PICKUP,
                EnumBookingType.LATE_DROPOFF -> setLateDropOffPickUpView()
            }
        }
    }

    private fun setBookingView() {
        context?.let { context ->
            view?.setBackgroundImage(
                imageDrawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.welcome_image
                )
            )
        }
        // Helpers are called in display order: title, date/time header, then the date, child,
        // service and fee rows, then the comment.
        setTitle()
        setDateTimeRangeView()
        setDate()
        setChildName()
        setServiceName()
        setFeeAmount()
        setComment()
        // Actions are shown only for a confirmed booking whose start is still ahead or whose end
        // passes the leeway check, and only when lateness or leave is enabled; this code only ever
        // sets visibility to true, never back to false.
        if (bookingSummary?.status == EnumBookingStatus.CONFIRMED &&
            canShowBookingOptions(bookingSummary) &&
            (FeatureAccessController.isLatenessEnabled() || FeatureAccessController.isLeaveEnabled())
        ) {
            view?.setActionsViewVisibility(true)
        }
    }

    /**
     * Checks the start time first and falls back to the end time with LEEWAY_15_MINS, so a booking
     * that has already started can still offer options. Both timestamps are parsed with a pattern
     * that carries a numeric zone offset.
     */
    private fun canShowBookingOptions(bookingSummary: BookingSummary?): Boolean {
        return if (DateUtilities.isTimeInFuture(
                bookingSummary?.startDateTime,
                "yyyy-MM-dd'T'HH:mm:ssZ"
            )
        ) {
            true
        } else {
            DateUtilities.isTimeInFuture(
                bookingSummary?.endDateTime, "yyyy-MM-dd'T'HH:mm:ssZ",
                LEEWAY_15_MINS
            )
        }
    }

    private fun setAttendanceView() {
        // Runs the full booking layout first, so an attendance shows everything a booking does,
        // including the actions check.
        setBookingView()

        // reversed() builds a new list, so rows are added in the reverse of the summary's order
        // without changing the summary itself.
        bookingSummary?.attendances?.reversed()?.let { attendances ->
            if (attendances.isNotEmpty()) {
                // The attendance section is made visible only when at least one entry exists.
                view?.setAttendanceViewVisibility(true)
                attendances.forEach { attendance ->
                    context?.let { context ->
                        var imageDrawable: Drawable? = null
                        var title: String? = null
                        // Types other than signed in and signed out leave the icon and title
                        // unset, but the row is still added with its author and time.
                        when (attendance.bookingAttendanceType) {
                            BookingAttendanceType.SIGNED_IN -> {
                                imageDrawable =
                                    ContextCompat.getDrawable(context, R.drawable.ic_sign_in)
                                title = context.getString(R.string.sign_in_past)
                            }
                            BookingAttendanceType.SIGNED_OUT -> {
                                imageDrawable =
                                    ContextCompat.getDrawable(context, R.drawable.ic_sign_out)
                                title = context.getString(R.string.sign_out_past)
                            }
                            else -> {}
                        }
                        val itemView = BookingAttendanceItem(context)
                        imageDrawable?.let { itemView.ivIcon.setImageDrawable(it) }
                        title?.let { itemView.tvTitle.text = it }
                        itemView.tvSubtitle.text = attendance.author
                        itemView.tvTime.text = attendance.getDisplayTime("hh:mm a")
                        view?.addAttendanceView(itemView)
                    }
                }
            }
        }
    }

    /**
     * Differs from the booking layout: no separate date row, adds the service telephone row, and
     * never shows actions.
     */
    private fun setHolidayView() {
        context?.let { context ->
            view?.setBackgroundImage(
                imageDrawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_holiday
                )
            )
        }
        setTitle()
        setDateTimeRangeView()
        setChildName()
        setServiceName()
        setServiceTelephoneNo()
        setFeeAmount()
        setComment()
    }

    /**
     * Uses the same background as the holiday layout but adds no fee row.
     */
    private fun setLateDropOffPickUpView() {
        context?.let { context ->
            view?.setBackgroundImage(
                imageDrawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_holiday
                )
            )
        }
        setTitle()
        setDateTimeRangeView()
        // The date row is added only when a start time exists, since a time alone would not show
        // which day it refers to.
        if (!bookingSummary?.startTime.isNullOrEmpty()) {
            setDate()
        }
        setChildName()
        setServiceName()
        setServiceTelephoneNo()
        setComment()
    }

    private fun setTitle() {
        // Stays empty when context or summary is null, and setTitle is still called, so the view
        // always gets a title.
        var title = ""
        context?.let { context ->
            bookingSummary?.let {
                title = when (it.type) {
                    EnumBookingType.BOOKING,
                    EnumBookingType.ATTENDANCE,
                    EnumBookingType.EXTRA_DAY -> {
                        // Pattern shared by every type: PENDING shows a request label, CONFIRMED
                        // and ACTIONED show the settled label, REJECTED and CLEARED show an empty
                        // title.
                        when (it.status) {
                            EnumBookingStatus.PENDING -> context.getString(R.string.booking_request)
                            EnumBookingStatus.CONFIRMED,
                            EnumBookingStatus.ACTIONED -> it.roomName ?: ""
                            EnumBookingStatus.REJECTED,
                            EnumBookingStatus.CLEARED -> ""
                        }
                    }
                    EnumBookingType.HOLIDAY -> {
                        when (it.status) {
                            EnumBookingStatus.PENDING -> context.getString(R.string.holiday_request)
                            EnumBookingStatus.CONFIRMED,
                            EnumBookingStatus.ACTIONED -> context.getString(R.string.holiday)
                            EnumBookingStatus.REJECTED,
                            EnumBookingStatus.CLEARED -> ""
                        }
                    }
                    EnumBookingType.ABSENT -> {
                        when (it.status) {
                            EnumBookingStatus.PENDING -> context.getString(R.string.absent_request)
                            EnumBookingStatus.CONFIRMED,
                            EnumBookingStatus.ACTIONED -> context.getString(R.string.absence)
                            EnumBookingStatus.REJECTED,
                            EnumBookingStatus.CLEARED -> ""
                        }
                    }
                    EnumBookingType.LATE_PICKUP -> {
                        when (it.status) {
                            EnumBookingStatus.PENDING -> context.getString(R.string.late_pick_up_request)
                            EnumBookingStatus.CONFIRMED,
                            EnumBookingStatus.ACTIONED -> context.getString(R.string.late_pick_up)
                            EnumBookingStatus.REJECTED,
                            EnumBookingStatus.CLEARED -> ""
                        }
                    }
                    EnumBookingType.LATE_DROPOFF -> {
                        when (it.status) {
                            EnumBookingStatus.PENDING -> context.getString(R.string.late_drop_off_request)
                            EnumBookingStatus.CONFIRMED,
                            EnumBookingStatus.ACTIONED -> context.getString(R.string.late_drop_off)
                            EnumBookingStatus.REJECTED,
                            EnumBookingStatus.CLEARED -> ""
                        }
                    }
                }
            }
        }
        view?.setTitle(
            title = title
        )
    }

    private fun setDate() {
        bookingSummary?.startDate?.let { date ->
            context?.let { context ->
                val item = BookingDetailItem(context)
                // Every row helper reads the label spacing from the same integer resource and
                // converts it to Float for setTextWithSpacing.
                item.setTextWithSpacing(
                    context.getString(R.string.date),
                    context.resources.getInteger(R.integer.booking_item_text_spacing).toFloat()
                )
                // Reformats the stored "yyyy-MM-dd" date into a full weekday name, two-digit day
                // and short month name.
                item.tvDescription.text = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                    date,
                    "yyyy-MM-dd",
                    "EEEE, dd MMM"
                )
                view?.addItemView(item)
            }
        }
    }

    private fun setChildName() {
        bookingSummary?.childName?.let { childName ->
            context?.let { context ->
                val item = BookingDetailItem(context)
                item.setTextWithSpacing(
                    context.getString(R.string.child),
                    context.resources.getInteger(R.integer.booking_item_text_spacing).toFloat()
                )
                item.tvDescription.text = childName
                view?.addItemView(item)
            }
        }
    }

    private fun setServiceName() {
        bookingSummary?.serviceName?.let { serviceName ->
            context?.let { context ->
                val item = BookingDetailItem(context)
                item.setTextWithSpacing(
                    context.getString(R.string.service_name),
                    context.resources.getInteger(R.integer.booking_item_text_spacing).toFloat()
                )
                item.tvDescription.text = serviceName
                // The view gets the description label before the row is added, so it can attach
                // click handling to the service name.
                view?.handleClickOnServiceName(item.tvDescription, serviceName)
                view?.addItemView(item)
            }
        }
    }

    private fun setFeeAmount() {
        bookingSummary?.feeAmount?.let { feeAmount ->
            if (feeAmount.isNotBlank())
                context?.let { context ->
                    val item = BookingDetailItem(context)
                    item.setTextWithSpacing(
                        context.getString(R.string.fee),
                        context.resources.getInteger(R.integer.booking_item_text_spacing).toFloat()
                    )
                    item.tvDescription.text = feeAmount
                    view?.addItemView(item)
                }
        }
    }

    private fun setServiceTelephoneNo() {
        bookingSummary?.serviceTelephone?.let { serviceTeliPhoneNo ->
            if (serviceTeliPhoneNo.isNotBlank())
                context?.let { context ->
                    val item = BookingDetailItem(context)
                    item.setTextWithSpacing(
                        context.getString(R.string.telephone),
                        context.resources.getInteger(R.integer.booking_item_text_spacing).toFloat()
                    )
                    item.tvDescription.text = serviceTeliPhoneNo
                    view?.handleClickOnTelephoneNumber(item.tvDescription, serviceTeliPhoneNo)
                    view?.addItemView(item)
                }
        }
    }

    private fun setDateTimeRangeView() {
        // A multi-day booking shows a date range; otherwise the interval, or failing that the
        // times present, decide between a time range, a single time and a single date.
        val booking = bookingSummary ?: return
        if (!booking.endDate.isNullOrEmpty() &&
            booking.endDate != booking.startDate
        ) {
            val startDateTime = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                booking.startDate,
                "yyyy-MM-dd",
                "dd MMM"
            )
            val endDateTime = booking.endDate?.let {
                DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                    it,
                    "yyyy-MM-dd",
                    "dd MMM"
                )
            } ?: "-"
            view?.inflateDateTimeRangeView(start = startDateTime, end = endDateTime)
        } else {
            when (booking.interval) {
                EnumBookingInterval.HOURLY -> {
                    when (booking.isSameStartAndEndTime()) {
                        true -> populateTimeView(booking)
                        false -> populateStartEndTimeView(booking)
                    }
                }
                EnumBookingInterval.DAILY -> populateDateView(booking)
                // Without an interval, an end time forces a range (start shows "-" if missing);
                // only a start time gives a single time; neither gives a date. Example: start
                // "09:00 AM", no end, shows "9:00 AM".
                null -> {
                    when (booking.endTime.isNullOrEmpty()) {
                        false -> populateStartEndTimeView(booking)
                        true -> when (booking.startTime.isNullOrEmpty()) {
                            false -> populateTimeView(booking)
                            true -> populateDateView(booking)
                        }
                    }
                }
            }
        }
    }

    private fun populateDateView(summary: BookingSummary) {
        val date = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
            summary.startDate,
            "yyyy-MM-dd",
            "EEEE, dd MMM"
        )
        view?.inflateDateView(date = date)
    }

    private fun populateTimeView(summary: BookingSummary) {
        // Converting "hh:mm a" to "h:mm a" only drops the leading zero, e.g. "09:30 AM" becomes
        // "9:30 AM"; a null time shows "-".
        val time = summary.startTime?.let {
            DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                it,
                "hh:mm a",
                "h:mm a"
            )
        } ?: "-"
        view?.inflateTimeView(time = time)
    }

    private fun populateStartEndTimeView(summary: BookingSummary) {
        val startTime = summary.startTime?.let {
            DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                it,
                "hh:mm a",
                "h:mm a"
            )
        } ?: "-"
        val endTime = summary.endTime?.let {
            DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                it,
                "hh:mm a",
                "h:mm a"
            )
        } ?: "-"
        view?.inflateDateTimeRangeView(
            start = startTime,
            end = endTime
        )
    }

    private fun setComment() {
        bookingSummary?.comment?.let { comment ->
            if (comment.isNotEmpty()) {
                view?.setComment(comment)
            }
        }
    }
}
