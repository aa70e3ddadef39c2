package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.AdminPostApiError
import model.messages.AdminPost

/**
 * Maps an untyped result to an AdminPost. Other result types are ignored unless an error is
 * present.
 */
internal class MessageCallback(
    private val completion: (adminPost: AdminPost?, error: Error?) -> Unit
) : Function2<Any?, Error?, Unit> {

    override fun invoke(p1: Any?, p2: Error?) {
        (p1 as? AdminPost)?.let {
            // A post that arrives with an error is passed on together with that error.
            completion(it, p2)
        }

        p2?.let {
            sendAdditionalDataKeys(p2)
            FirebaseCrashlytics.getInstance().recordException(AdminPostApiError(p2.message))
            completion(null, p2)
        }
    }
}
