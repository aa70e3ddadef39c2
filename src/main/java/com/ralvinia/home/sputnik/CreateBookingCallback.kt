/*
 * Turns a booking API result into a success flag plus error. The completion is called before any
 * error is reported to Crashlytics as a BookingApiError.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.BookingApiError

internal class CreateBookingCallback(private val completion: (Boolean, Error?) -> Unit): (Any?, Error?, model.PageInfo?) -> Unit {
    override fun invoke(result: Any?, error: Error?, page: model.PageInfo?) {
        // Success depends only on a non-null result, so a result that arrives with an error still
        // gives true, and that error is passed on.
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
