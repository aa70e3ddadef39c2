/*
 * Holds a booking request's date and times as strings and converts its start into epoch
 * milliseconds. The two checks classify it as whole-day, with no times at all, or timed, with both
 * times set.
 */
package com.ralvinia.home.features.bookings.request

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.features.bookings.ICreatableBooking
import com.ralvinia.home.model.enums.bookings.EnumBookingCreationStatus
import com.ralvinia.home.model.enums.bookings.EnumBookingType
import java.io.Serializable
import java.text.ParseException
import org.joda.time.DateTime

class NewBookingRequest: Serializable, ICreatableBooking {

    var startDate = ""
    var endDate = ""
    var startTime = ""
    var endTime: String? = null

    var type = EnumBookingType.BOOKING
    var comment: String? = null
    var childId: Long = 0
    override var creationStatus: EnumBookingCreationStatus? = null

    /**
     * When startTime is set, this combines startDate read as yyyy-MM-dd with startTime read as
     * h:mm a; otherwise it uses the date alone. On ParseException it logs to Crashlytics and falls
     * back to a Joda ISO parse of startDate, which drops the time.
     */
    fun getTimestamp(): Long {
        return try {
            if (startTime.isNotEmpty()) {
                DateUtilities.getTimestampByDateAndTime(startDate, "yyyy-MM-dd", startTime, "h:mm a")
            } else {
                DateUtilities.getTimestampByDate(startDate, "yyyy-MM-dd")
            }
        } catch (e: ParseException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            DateTime.parse(startDate).millis
        }
    }

    /**
     * A null endTime counts the same as an empty one here.
     */
    fun isDailyRequest(): Boolean {
        return endTime.isNullOrEmpty() && startTime.isEmpty()
    }

    fun hasStartAndEndTime(): Boolean {
        return endTime?.isNotEmpty() == true && startTime.isNotEmpty()
    }
}
