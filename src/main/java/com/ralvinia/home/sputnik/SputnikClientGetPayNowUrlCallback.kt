/*
 * Adapts the client's three-argument callback into a completion taking a String, logging any error
 * to Crashlytics as a DebitSuccessApiError first.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.DebitSuccessApiError
import model.PageInfo

internal class SputnikClientGetPayNowUrlCallback(
    private val completion: (String?) -> Unit
) : (Any?, Error?, PageInfo?) -> Unit {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics.getInstance().recordException(DebitSuccessApiError(it.message))
        }
        // Runs once per invoke; a null or non-String result reaches the completion as null.
        completion(result as? String)
    }
}
