/*
 * Converts the generic callback into an ApiResponse of CentreReview. Any supplied error is
 * reported to Crashlytics as a CommCenterApiError first.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.CommCenterApiError
import model.PageInfo
import model.centrereview.CentreReview

internal class CentreReviewByServiceCallback(private val completion: (response: ApiResponse<CentreReview>) -> Unit) : (Any?, Error?, PageInfo?) -> Unit {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        // The error is logged even if a review arrives. In that case Success is returned and the
        // error does not reach the caller.
        if (error != null) {
            sendAdditionalDataKeys(error)
            FirebaseCrashlytics.getInstance().recordException(CommCenterApiError(error.message))
        }

        // Any result that is not a CentreReview, including null, leads to ApiResponse.Error with
        // the given error, which may itself be null.
        val review = result as? CentreReview
        if (review != null) {
            completion(ApiResponse.Success(review))
        } else {
            completion(ApiResponse.Error(error))
        }
    }
}
