/*
 * Turns the result of a password reset request into a yes/no completion, and records any error in
 * Crashlytics first. The page info argument is ignored.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.AuthenticationApiError
import model.PageInfo

internal class ResetPasswordCallback(
    private val completion: (Boolean) -> Unit
) :
    Function3<Any?, Error?, PageInfo?, Unit> {
    override fun invoke(model: Any?, error: Error?, pageInfo: PageInfo?) {
        if (error != null) {
            error.sendAdditionalDataKeys()
            FirebaseCrashlytics.getInstance()
                .recordException(AuthenticationApiError(error.message))
        }
        // Only a Boolean model counts as an answer. A null or other-typed model, as after an
        // error, is reported as false.
        completion(model as? Boolean ?: false)
    }
}
