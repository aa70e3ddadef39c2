/*
 * Defines the screen operations that BookingDetailsPresenter drives while rendering a booking. The
 * presenter calls the header, title and visibility methods, then appends detail and attendance
 * rows as it builds them.
 */
package com.ralvinia.home.features.bookings.booking.details

import android.graphics.drawable.Drawable
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import com.ralvinia.stardust.components.molecules.items.BookingAttendanceItem
import com.ralvinia.stardust.components.molecules.items.BookingDetailItem

interface IBookingDetailsView {
    fun setActionsViewVisibility(
        isVisible: Boolean
    )

    fun setAttendanceViewVisibility(
        isVisible: Boolean
    )

    fun setTitle(
        title: String
    )

    /**
     * Used both for a multi-day date range and for a start–end time range; the presenter passes
     * "-" for a missing end.
     */
    fun inflateDateTimeRangeView(
        start: String?,
        end: String
    )

    fun inflateDateView(
        date: String?
    )

    fun inflateTimeView(
        time: String
    )

    fun setComment(
        comment: String
    )

    fun setBackgroundImage(
        imageDrawable: Drawable?
    )

    fun addItemView(
        itemView: BookingDetailItem
    )

    fun addAttendanceView(
        attendanceView: BookingAttendanceItem
    )

    fun handleClickOnServiceName(
        textLabel: TextLabel,
        serviceName: String
    )

    fun handleClickOnTelephoneNumber(
        textLabel: TextLabel,
        contactNo: String
    )

    /**
     * Called from showAbsentRequest with the booking's child key, date, times and keys; missing
     * times arrive as empty strings.
     */
    fun showCreateNewAbsence(
        childFkey: String,
        bookingDate: String?,
        bookingStartTime: String,
        bookingEndTime: String,
        bookingFkey: String?,
        serviceFkey: String?
    )
}
