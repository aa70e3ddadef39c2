/*
 * Collapses a sleep event result into a single success flag, recording any error in Crashlytics as
 * a SleepEventApiError.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.SleepEventApiError

internal class CreateSleepEventCallback(private val completion: (Boolean) -> Unit): (Any?, Error?, model.PageInfo?) -> Unit {
    override fun invoke(result: Any?, error: Error?, page: model.PageInfo?) {
        // The as? cast binds before ==, so only a Boolean true with a null error gives true.
        val success = result as? Boolean == true && error == null
        if (error != null) {
            sendAdditionalDataKeys(error)
            FirebaseCrashlytics.getInstance().recordException(SleepEventApiError(error.message))
        }
        completion(success)
    }
}
