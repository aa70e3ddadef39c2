/*
 * Delivers the hub guest returned by an invite request, or the error when no guest came back.
 * After that, any error is recorded in Crashlytics.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.HubGuestApiError
import model.hubguest.HubGuest

internal class SendHubGuestInviteCallback(private val completion: (HubGuest?, error: Error?) -> Unit) :
    Function2<Any?, Error?, Unit> {
    override fun invoke(model: Any?, error: Error?) {
        // When a guest is present, the completion gets a null error even if one was also given.
        // Otherwise the error, which may be null, is passed on.
        val myModel = model as? HubGuest
        if (myModel != null) {
            completion(myModel, null)
        } else {
            completion(null, error)
        }
        // Reporting runs after the completion has already been called, so it happens even if the
        // caller reacts at once.
        if (error != null) {
            error.sendAdditionalDataKeys()
            FirebaseCrashlytics.getInstance().recordException(HubGuestApiError(error.message))
        }
    }
}
