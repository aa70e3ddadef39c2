/*
 * Maps the generic result, error and page-info callback onto a typed completion of
 * IBookingEventGraph items. Paging data is discarded.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velralin.model.bookings.IBookingEventGraph
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.BookingApiError
import model.PageInfo

internal class BookingsForDateRangeCallback(
    private val completion: (List<IBookingEventGraph>?, Error?) -> Unit
) : (Any?, Error?, PageInfo?) -> Unit {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        val data = result as? List<*>
        // Entries that are not events are dropped without any error. For example, [b1, null]
        // yields [b1].
        val bookings = data?.filterIsInstance<IBookingEventGraph>()

        // Any list result, even an empty one, wins over an error. That error is then neither
        // reported nor forwarded.
        if (bookings != null) {
            completion(bookings, null)
        } else {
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
