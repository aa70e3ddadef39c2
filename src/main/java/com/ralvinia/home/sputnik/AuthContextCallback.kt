/*
 * Turns a three-argument API result callback into a success flag plus error. Any error is first
 * reported to Crashlytics as an AuthenticationApiError, and the page argument is ignored.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.AuthenticationApiError

internal class AuthContextCallback(private val completion: (Boolean, Error?) -> Unit): (Any?, Error?, model.PageInfo?) -> Unit {
    override fun invoke(result: Any?, error: Error?, page: model.PageInfo?) {
        if (error != null) {
            sendAdditionalDataKeys(error)
            FirebaseCrashlytics.getInstance().recordException(AuthenticationApiError(error.message))
        }
        // Success needs both no error and a non-null result. A null result with no error therefore
        // still reports false.
        completion(error == null && result != null, error)
    }
}
