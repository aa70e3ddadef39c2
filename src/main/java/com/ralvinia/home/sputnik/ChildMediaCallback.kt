/*
 * Passes child media documents to the completion along with the error and page info. The list
 * handed over is never null.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.LearningApiError
import model.PageInfo
import model.learning.ChildMediaDocument

internal class ChildMediaCallback(private val completion: (List<ChildMediaDocument>, Error?, PageInfo?) -> Unit) : (Any?, Error?, PageInfo?) -> Unit {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics.getInstance().recordException(LearningApiError(it.message))
        }
        // Entries that are not ChildMediaDocument are dropped, and a result that is not a list
        // gives null.
        val media = (result as? List<*>)?.filterIsInstance<ChildMediaDocument>()
        if (media != null) {
            completion(media, error, pageInfo)
        } else {
            // On this path the list is empty and page info is replaced by null, so no paging data
            // is forwarded with the failure.
            completion(emptyList(), error, null)
        }
    }

}
