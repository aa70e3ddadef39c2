/*
 * Reports a booking request outcome as a flag plus error, then logs any error to Crashlytics. The
 * completion therefore runs before the logging, and the page data is unused.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.BookingApiError

internal class CreateBookingRequestCallback(private val completion: (Boolean, Error?) -> Unit): (Any?, Error?, model.PageInfo?) -> Unit {
    override fun invoke(result: Any?, error: Error?, page: model.PageInfo?) {
        // Any non-null result counts as success, even a false Boolean or a result paired with an
        // error.
        if (result != null) {
            completion(true, error)
        } else {
            completion(false, error)
        }
        if (error != null) {
            sendAdditionalDataKeys(error)
            FirebaseCrashlytics.getInstance().recordException(BookingApiError(error.message))
        }
    }
}
