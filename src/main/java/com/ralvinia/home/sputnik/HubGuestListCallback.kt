/*
 * Delivers the hub guest list to a two-argument completion and reports any error to Crashlytics as
 * a hub guest error. The signature carries no page info.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.HubGuestApiError
import model.hubguest.HubGuest

internal class HubGuestListCallback(
    private val completion: (List<HubGuest>?, Error?) -> Unit
): Function2<Any?, Error?, Unit> {

    override fun invoke(result: Any?, error: Error?) {
        // Elements that are not guests are dropped, so a list of other types succeeds as an empty
        // list.
        val guests = (result as? List<*>)?.filterIsInstance<HubGuest>()
        if (guests != null) {
            completion(guests, null)
        }
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics
                .getInstance()
                .recordException(HubGuestApiError(it.message))
            completion(null, it)
        }
    }
}
