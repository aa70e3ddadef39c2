/*
 * Turns a generic result, error and page-info callback into a typed completion that carries a list
 * of IBookingEventGraph. Page info is ignored.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velralin.model.bookings.IBookingEventGraph
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.BookingApiError
import model.PageInfo

internal class AttendableBookingsForServiceFkeyCallback(
    private val completion: (List<IBookingEventGraph>?, Error?) -> Unit
) : (Any?, Error?, PageInfo?) -> Unit {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        val data = result as? List<*>
        // Items of any other type are dropped, so a list like [event, "x", null] yields [event]. A
        // result that is not a List gives null.
        val events = data?.filterIsInstance<IBookingEventGraph>()
        if (events != null) {
            completion(events, null)
        } else {
            // Reporting happens only when no list arrived. A list result therefore wins even when
            // an error is also supplied, and that error is neither logged nor forwarded.
            if (error != null) {
                sendAdditionalDataKeys(error)
                FirebaseCrashlytics.getInstance().recordException(
                    BookingApiError(error.message)
                )
            }
            completion(null, error)
        }
    }
}
