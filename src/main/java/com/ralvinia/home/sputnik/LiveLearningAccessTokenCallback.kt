/*
 * Extracts the token from an AuthLiveStream result for the completion and hands on any error. The
 * error is reported to Crashlytics unless it is an ApiError with code -1001.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.model.errors.LiveLessonApiError
import model.errors.ApiError
import model.livelearning.AuthLiveStream

internal class LiveLearningAccessTokenCallback(
    private val completion: (String?, Error?) -> Unit
) : Function2<Any?, Error?, Unit> {

    override fun invoke(result: Any?, error: Error?) {
        (result as? AuthLiveStream)?.let {
            // Any other result type is ignored here.
            completion(it.token, null)
        }

        error?.let {
            // Errors with code -1001 are not reported to Crashlytics
            if ((error as? ApiError)?.code != -1001)
                FirebaseCrashlytics.getInstance().recordException(LiveLessonApiError(error.message))
            completion(null, error)
        }
    }
}
