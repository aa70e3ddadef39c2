/*
 * Narrows an untyped result to a string-to-string token map for the completion. Any supplied error
 * is reported to Crashlytics as an AuthenticationApiError before the result is inspected.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.AuthenticationApiError
import model.PageInfo

internal class AuthTokensMapCallback(private val completion: (Map<String, String>?, Error?) -> Unit) : (Any?, Error?, PageInfo?) -> Unit {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        // The error is reported whether or not a map was also returned. It is still forwarded to
        // completion alongside the tokens.
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics.getInstance().recordException(AuthenticationApiError(it.message))
        }
        try {
            // A result that is not a Map leaves tokens null, so completion receives a null map.
            // Keys are never checked; the cast assumes they are strings.
            val tokens = result as? Map<*, *>
            // Drop entries whose token value is missing or not a string
            @Suppress("UNCHECKED_CAST")
            val securedTokens =
                tokens?.filter { it.value is String } as Map<String, String>?
            completion(securedTokens, error)
        } catch (e: Error) {
            sendAdditionalDataKeys(e)
            FirebaseCrashlytics.getInstance().recordException(AuthenticationApiError(e.message))
            // The caught throwable is what gets reported, but completion receives the original
            // error argument, not the caught one.
            completion(null, error)
        }
    }
}
