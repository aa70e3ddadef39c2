/*
 * Converts an authentication result into a Boolean-and-error completion. Any error goes through
 * sendAdditionalDataKeys and Crashlytics before the completion runs.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.AuthenticationApiError

internal class AuthenticateCallback(private val completion: (Boolean, Error?) -> Unit): (Any?, Error?, model.PageInfo?) -> Unit {
    override fun invoke(result: Any?, error: Error?, page: model.PageInfo?) {
        if (error != null) {
            sendAdditionalDataKeys(error)
            FirebaseCrashlytics.getInstance().recordException(AuthenticationApiError(error.message))
        }

        // True only when error is null and result is non-null; the value of the result itself is
        // never inspected.
        completion(error == null && result != null, error)
    }
}
