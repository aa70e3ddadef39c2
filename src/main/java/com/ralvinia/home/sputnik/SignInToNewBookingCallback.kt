/*
 * Passes the booking event graph from a new-booking sign-in to the completion, or null plus the
 * error when no graph came back. Any error is logged afterwards to Crashlytics as a booking API
 * error, and the page info is unused.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velralin.model.bookings.IBookingEventGraph
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.BookingApiError
import model.PageInfo

internal class SignInToNewBookingCallback(private val completion: (IBookingEventGraph?, error: Error?) -> Unit) :
    Function3<Any?, Error?, PageInfo?, Unit> {
    override fun invoke(model: Any?, error: Error?, pageInfo: PageInfo?) {
        // If the model is a graph, any error sent with it is dropped from the completion and only
        // reported to Crashlytics.
        val myModel = model as? IBookingEventGraph
        if (myModel != null) {
            completion(myModel, null)
        } else {
            completion(null, error)
        }
        if (error != null) {
            error.sendAdditionalDataKeys()
            FirebaseCrashlytics.getInstance().recordException(BookingApiError(error.message))
        }
    }
}
