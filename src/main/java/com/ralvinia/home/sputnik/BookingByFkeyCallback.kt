/*
 * Delivers a single BookingGraph to the completion, or null together with the error. Page info is
 * ignored.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velralin.model.bookings.BookingGraph
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.BookingApiError
import model.PageInfo

internal class BookingByFkeyCallback(private val completion: (BookingGraph?, Error?) -> Unit) : (Any?, Error?, PageInfo?) -> Unit {

   override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
       val data = result as? BookingGraph
       // A result of any other type, including null, is treated as a failure and forwarded as
       // (null, error).
       if (data != null) {
           completion(data, null)
       } else {
           completion(null, error)
       }

       // Reporting runs only after completion has returned. It runs whenever an error is present,
       // even when a booking was delivered.
       error?.let {
           sendAdditionalDataKeys(it)
           FirebaseCrashlytics.getInstance().recordException(BookingApiError(it.message))
       }
   }
}
