/*
 * Describes one suggested slot for a room and fee on a date, which can be created as a booking
 * through ICreatableBooking. It carries a creation status, selection and conversion flags, and an
 * optional error action pair kept behind a setter and getter. Its identity comes from the date,
 * room key, fee key, start and end times. These are hashed once into suggestionId, and equals
 * compares that value.
 */
package com.ralvinia.home.model.classes.bookings

import com.velralin.model.bookings.BookingInternalError
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.features.bookings.ICreatableBooking
import com.ralvinia.home.features.bookings.booking.BookingErrorHandler
import com.ralvinia.home.model.enums.bookings.EnumBookingCreationStatus
import org.joda.time.Interval
import java.util.Objects

class SuggestionSummary(
    val date: String,
    val roomFkey: String,
    val roomName: String,
    val feeFkey: String,
    val feeName: String,
    val startTime: String,
    val endTime: String,
    val description: String,
    val availableCount: Int,
    val interval: Interval,
    val existingConflicts: MutableList<Int> = ArrayList()
) : ICreatableBooking {

    /**
     * Set during construction from the overridden hashCode. All the fields that hash uses are
     * vals, so the value matches hashCode for the object's whole life.
     */
    val suggestionId = this.hashCode()
    override var creationStatus: EnumBookingCreationStatus? = null
    var isConvertedToRequest = false
    var isSelected = false

    private var errorAction: Pair<BookingErrorHandler.EnumBookingErrorAction, BookingInternalError>? = null

    fun setErrorAction(errorAction: Pair<BookingErrorHandler.EnumBookingErrorAction, BookingInternalError>) {
        this.errorAction = errorAction
    }

    fun getErrorAction(): Pair<BookingErrorHandler.EnumBookingErrorAction, BookingInternalError>? {
        return this.errorAction
    }

    override fun hashCode(): Int {
        return Objects.hash(
            this.date,
            this.roomFkey,
            this.feeFkey,
            this.startTime,
            this.endTime
        )
    }

    override fun equals(other: Any?): Boolean {
        (other as? SuggestionSummary)?.let {
            // Equality rests only on the stored hash, so names, description, count, interval,
            // conflicts and the mutable flags do not affect it.
            return it.suggestionId == this.suggestionId
        }
        return false
    }

    /**
     * Joins the date (yyyy-MM-dd) with startTime (HH:mm:ss) into one timestamp. endTime and
     * interval are not used.
     */
    fun getTimestamp(): Long {
        return DateUtilities.getTimestampByDateAndTime(date,
            "yyyy-MM-dd",
            startTime,
            "HH:mm:ss")
    }
}
