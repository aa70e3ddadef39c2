/*
 * Adapts the generic result, error and page-info callback into a completion that receives either a
 * list of BookingSuggestionGraph or the error. Page info is not used.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velralin.model.bookings.BookingSuggestionGraph
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.BookingApiError
import model.PageInfo

internal class AttendableSuggestionsCallback(
    private val completion: (List<BookingSuggestionGraph>?, Error?) -> Unit
) : (Any?, Error?, PageInfo?) -> Unit {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        val data = result as? List<*>
        // Entries that do not match are filtered out instead of failing the call. An empty list
        // still counts as success and is delivered with a null error.
        val suggestions = data?.filterIsInstance<BookingSuggestionGraph>()
        if (suggestions != null) {
            completion(suggestions, null)
        } else {
            // This branch runs only when no list arrived, and it reports only when an error is
            // present. With neither a list nor an error, completion gets (null, null).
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
