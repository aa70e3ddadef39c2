/*
 * Narrows the generic result to a list of BookingSuggestionGraph for the completion. When no list
 * arrives, the error is reported to Crashlytics and passed on with a null list.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velralin.model.bookings.BookingSuggestionGraph
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.BookingApiError
import model.PageInfo

internal class BookingSuggestionsForDateRangeCallback(
    private val completion: (List<BookingSuggestionGraph>?, Error?) -> Unit
) : (Any?, Error?, PageInfo?) -> Unit {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        val data = result as? List<*>
        // For example, [s1, 3, s2] becomes [s1, s2]. A result that is not a list, such as a map,
        // gives null.
        val suggestions = data?.filterIsInstance<BookingSuggestionGraph>()

        if (suggestions != null) {
            completion(suggestions, null)
        } else {
            error?.let {
                sendAdditionalDataKeys(it)
                FirebaseCrashlytics.getInstance().recordException(
                    BookingApiError(it.message)
                )
            }
            // With neither a list nor an error, completion receives (null, null).
            completion(null, error)
        }
    }
}
