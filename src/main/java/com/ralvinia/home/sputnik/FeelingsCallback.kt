/*
 * Delivers learning feelings to a single-argument completion, so neither the error nor the page
 * info reaches the caller.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.GeneralApiError
import model.PageInfo
import model.learning.Feeling

internal class FeelingsCallback(
    private val completion: (List<Feeling>?) -> Unit
): Function3<Any?, Error?, PageInfo?, Unit> {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        // Only a non-list result triggers the error report and a null completion, and an empty
        // list still counts as a success.
        val feelings = (result as? List<*>)?.filterIsInstance<Feeling>()
        if (feelings != null) {
            completion(feelings)
        } else {
            error?.let {
                sendAdditionalDataKeys(it)
                FirebaseCrashlytics
                    .getInstance()
                    .recordException(GeneralApiError(it.message))
            }
            completion(null)
        }
    }
}
