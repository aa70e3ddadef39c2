/*
 * Ignores the result and completes with the authentication manager's stargateContexts and the
 * error, after logging the error to Crashlytics.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.AuthenticationApiError
import model.PageInfo
import model.stargate.ContextBody

internal class SputnikClientListContextsCallback(
    private val completion: (List<ContextBody>?, Error?) -> Unit
) : (Any?, Error?, PageInfo?) -> Unit {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics.getInstance().recordException(AuthenticationApiError(it.message))
        }
        // Contexts are null when no authentication manager is set, and the error is forwarded even
        // when contexts are present.
        completion(SputnikClient.authenticationManager?.stargateContexts, error)
    }
}
