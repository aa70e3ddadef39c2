/*
 * Delivers learning documents with page info, newest first, and reports an error to Crashlytics
 * only when no list result arrived.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.LearningApiError
import model.PageInfo
import model.learning.Document

internal class DocumentsCallback(
    private val completion: (List<Document>?, PageInfo?) -> Unit
): Function3<Any?, Error?, PageInfo?, Unit> {
    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        // Filtering drops elements that are not documents before sorting by insertedAt in
        // descending order, so a document inserted later comes ahead of an earlier one.
        val documents = (result as? List<*>)
            ?.filterIsInstance<Document>()
            ?.sortedByDescending { it.insertedAt }

        if (documents != null) {
            completion(documents, pageInfo)
        } else {
            error?.let {
                sendAdditionalDataKeys(it)
                FirebaseCrashlytics
                    .getInstance()
                    .recordException(LearningApiError(it.message))
            }
            completion(null, null)
        }
    }
}
