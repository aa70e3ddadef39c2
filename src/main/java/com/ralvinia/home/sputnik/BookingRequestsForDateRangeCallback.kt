/*
 * Converts the generic callback into a completion that receives booking requests as
 * IBookingEventGraph items. When the result is not a list, the completion gets null with the error
 * instead.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velralin.model.bookings.IBookingEventGraph
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.BookingApiError
import model.PageInfo

internal class BookingRequestsForDateRangeCallback(
    private val completion: (List<IBookingEventGraph>?, Error?) -> Unit
) : (Any?, Error?, PageInfo?) -> Unit {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        val data = result as? List<*>
        // Filtering keeps only IBookingEventGraph entries, so a mixed list shrinks instead of
        // failing. An empty list still counts as success.
        val requests = data?.filterIsInstance<IBookingEventGraph>()

        if (requests != null) {
            completion(requests, null)
        } else {
            // An error that arrives alongside a list is neither reported nor forwarded, because
            // this branch runs only when no list arrived.
            error?.let {
                sendAdditionalDataKeys(it)
                FirebaseCrashlytics.getInstance().recordException(
                    BookingApiError(it.message)
                )
            }
            completion(null, error)
        }
    }
}
