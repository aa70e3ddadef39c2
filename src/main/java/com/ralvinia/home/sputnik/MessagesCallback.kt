/*
 * Converts a list result into AdminPost items for the completion, together with the error and page
 * info. Any error is reported to Crashlytics, and the completion then receives null posts with
 * that error.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.AdminPostApiError
import model.messages.AdminPost
import model.pridevan.PageInfo

/**
 * Uses the PageInfo from model.pridevan, not model.PageInfo as the other callbacks do.
 */
internal class MessagesCallback(
    private val completion: (adminPosts: List<AdminPost>?, error: Error?, pageInfo: PageInfo?) -> Unit
) : Function3<Any?, Error?, PageInfo?, Unit> {

    override fun invoke(
        result: Any?,
        error: Error?,
        pageInfo: PageInfo?
    ) {
        (result as? List<*>)?.let {
            // Non-AdminPost elements are discarded; the incoming error is forwarded as is, so it
            // may be non-null alongside the posts.
            completion(
                it.filterIsInstance(AdminPost::class.java),
                error,
                pageInfo
            )
        }

        error?.let {
            sendAdditionalDataKeys(error)
            FirebaseCrashlytics.getInstance().recordException(AdminPostApiError(error.message))
            // Page info is forwarded on the error path as well.
            completion(null, error, pageInfo)
        }
    }
}
