/*
 * Converts the Boolean result of a like or unlike request into a LikeMediaResponse for one media
 * item, logging any error to Crashlytics first. The constructor's isLiked is treated as the state
 * before the request, and mediaId is returned unchanged.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.SimpleApiCallStatus
import com.ralvinia.home.common.media.LikeMediaResponse
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.LearningApiError
import model.PageInfo

internal class ToggleMediaLikeCallback(
    private val isLiked: Boolean,
    private val completion: (response: LikeMediaResponse) -> Unit,
    private val mediaId: Int
) :
    Function3<Any?, Error?, PageInfo?, Unit> {
    override fun invoke(model: Any?, error: Error?, pageInfo: PageInfo?) {
        if (error != null) {
            error.sendAdditionalDataKeys()
            FirebaseCrashlytics.getInstance()
                .recordException(LearningApiError(error.message))
        }
        val isSuccessful = model as? Boolean ?: false
        // On success the like state flips: isLiked false with model true gives finalIsLiked true
        // and SUCCESS. On failure it stays false with FAILED, so the caller keeps the old state.
        val finalIsLiked = if (isSuccessful) !isLiked else isLiked
        val response = LikeMediaResponse(
            mediaId,
            finalIsLiked,
            if (isSuccessful) SimpleApiCallStatus.SUCCESS else SimpleApiCallStatus.FAILED
        )
        completion(response)
    }
}
