/*
 * Splits one ISO timestamp with a numeric zone offset into a date part and a time part by
 * reformatting it through DateUtilities.
 */
package com.ralvinia.home.common.datetime

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.ParseException
import java.util.TimeZone

/**
 * a class which takes a iso date format "yyyy-MM-dd'T'HH:mm:ssZ"
 * and has methods to return date and time separately
 * @param iso date
 */
class IsoDateTimeUtilities(private val isoDateTime: String) {

    fun getDateFromDateTime(): String {
        // Unlike the time getter, this passes no zones and catches nothing, so any exception from
        // DateUtilities reaches the caller.
        return DateUtilities.convertStringDateFormatToAnotherStringDateFormat(isoDateTime, ISO_FORMAT, "yyyy-MM-dd")
    }

    fun getTimeFromDateTime(): String? {
        // The time is read as UTC and shown in the device zone; any failure is reported to
        // Crashlytics and yields null.
        return try {
            DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                isoDateTime,
                ISO_FORMAT,
                "hh:mm a",
                TimeZone.getTimeZone("UTC"),
                TimeZone.getDefault()
            )
        } catch (exception: ParseException) {
            FirebaseCrashlytics.getInstance().recordException(exception)
            null
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
            null
        }
    }

    companion object {
        private const val ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
    }
}
