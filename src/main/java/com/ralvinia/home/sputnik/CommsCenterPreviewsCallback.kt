/*
 * Delivers comms center post previews to a three-argument completion. Any error is reported to
 * Crashlytics first, and completion is then called once, with an empty list when the result is not
 * a list.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.CommCenterApiError
import model.PageInfo
import model.commscenter.CommsCenterPostPreview

internal class CommsCenterPreviewsCallback(
    private val completion: (List<CommsCenterPostPreview>, Error?, PageInfo?) -> Unit
): Function3<Any?, Error?, PageInfo?, Unit> {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics
                .getInstance()
                .recordException(CommCenterApiError(it.message))
        }

        // Elements that are not previews are dropped. A list result keeps both the error and the
        // page info, while a non-list result sets page info to null.
        val previews = (result as? List<*>)
            ?.filterIsInstance<CommsCenterPostPreview>()
        if (previews != null) {
            completion(previews, error, pageInfo)
        } else {
            completion(emptyList(), error, null)
        }
    }
}
