package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.model.errors.LiveLessonApiError
import model.errors.ApiError
import model.livelearning.AuthLiveStream

/**
 * A two-argument callback with no page info. Unlike the others, it sends no additional data keys.
 */
internal class LiveLearningAccessTokenCallback(
    private val completion: (String?, Error?) -> Unit
) : Function2<Any?, Error?, Unit> {

    override fun invoke(p1: Any?, p2: Error?) {
        (p1 as? AuthLiveStream)?.let {
            completion(it.token, null)
        }

        // An error that is not an ApiError has a null code, so it is always reported.
        p2?.let {
            // Errors with code -1001 are not reported to Crashlytics
            if ((p2 as? ApiError)?.code != -1001)
                FirebaseCrashlytics.getInstance().recordException(LiveLessonApiError(p2.message))
            completion(null, p2)
        }
    }
}
