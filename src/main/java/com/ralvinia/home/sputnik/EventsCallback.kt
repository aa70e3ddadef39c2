/*
 * Delivers child events with page info, and the error check decides which of the two completion
 * calls runs, so exactly one of them fires.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.ChildEventApiError
import model.Event
import model.PageInfo

internal class EventsCallback(
    private val completion: (List<Event>?, PageInfo?) -> Unit
): Function3<Any?, Error?, PageInfo?, Unit> {
    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        // Without an error, a non-list result still passes page info with null events. With an
        // error, any list is discarded and page info is kept.
        val events = (result as? List<*>)?.filterIsInstance<Event>()
        if (error == null) {
            completion(events, pageInfo)
        }
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics
                .getInstance()
                .recordException(ChildEventApiError(it.message))
            completion(null, pageInfo)
        }
    }
}
