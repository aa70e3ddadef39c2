/*
 * Passes the updated hub guest and the error to the completion after logging any error to
 * Crashlytics.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.HubGuestApiError
import model.hubguest.HubGuest

internal class UpdateHubGuestAddressCallback(private val completion: (HubGuest?, error: Error?) -> Unit) :
    Function2<Any?, Error?, Unit> {
    override fun invoke(model: Any?, error: Error?) {
        if (error != null) {
            error.sendAdditionalDataKeys()
            FirebaseCrashlytics.getInstance()
                .recordException(HubGuestApiError(error.message))
        }
        // Both values are forwarded as they are, so the caller may get a guest and an error
        // together, or two nulls.
        completion(model as? HubGuest, error)
    }
}
