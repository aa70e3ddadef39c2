/*
 * Delivers the booking event graph after signing out of a booking, or null with the error when the
 * model is not a graph. Any error is then recorded in Crashlytics as a booking API error, and the
 * page info is ignored.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velralin.model.bookings.IBookingEventGraph
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.BookingApiError
import model.PageInfo

internal class SignOutOfBookingCallback(private val completion: (IBookingEventGraph?, error: Error?) -> Unit) :
    Function3<Any?, Error?, PageInfo?, Unit> {
    override fun invoke(model: Any?, error: Error?, pageInfo: PageInfo?) {
        // A valid graph is passed with a null error; only a missing graph forwards the error,
        // which may itself be null.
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
