/*
 * Reports a health event update as success only when the model is Boolean true and no error
 * arrived. Any error is recorded in Crashlytics as an update event error before the completion
 * runs, and the page info is ignored.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.UpdateEventApiError
import model.PageInfo

internal class UpdateHealthEventCallback(private val completion: (Boolean) -> Unit) :
    Function3<Any?, Error?, PageInfo?, Unit> {
    override fun invoke(model: Any?, error: Error?, pageInfo: PageInfo?) {
        val isSuccess = model as? Boolean ?: false
        if (error != null) {
            error.sendAdditionalDataKeys()
            FirebaseCrashlytics.getInstance().recordException(UpdateEventApiError(error.message))
        }
        // A true model that arrives together with an error still gives false.
        if (isSuccess && error == null) {
            completion(true)
        } else {
            completion(false)
        }
    }
}
