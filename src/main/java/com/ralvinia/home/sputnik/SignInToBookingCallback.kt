/*
 * Hands the booking event graph from a sign-in-to-booking request to the completion, or null with
 * the error when the model is missing or of another type. Any error is then recorded in
 * Crashlytics as a booking API error, and the page info is ignored.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velralin.model.bookings.IBookingEventGraph
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.BookingApiError
import model.PageInfo

internal class SignInToBookingCallback(private val completion: (IBookingEventGraph?, error: Error?) -> Unit) :
    Function3<Any?, Error?, PageInfo?, Unit> {
    override fun invoke(model: Any?, error: Error?, pageInfo: PageInfo?) {
        // A non-null graph wins: the completion then gets a null error even if the API also sent
        // one.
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
