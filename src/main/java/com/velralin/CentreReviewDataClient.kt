/*
 * Marked deprecated; fetches a centre review for a service by forwarding the call and callback to
 * its own CentreReviewDataManager.
 */
package com.velralin

import com.velralin.networking.ResponseType
import beltevel.centrereview.CentreReviewDataManager
import beltevel.centrereview.ICentreReviewDataRequests
import model.PageInfo

@Deprecated("The Space project is officially off, remove this class once the feature is removed from wall-e and eve")
class CentreReviewDataClient : ICentreReviewDataRequests {
    private val centreReviewDataManager = CentreReviewDataManager()

    override fun getCentreReview(
        serviceFkey: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        centreReviewDataManager.getCentreReview(serviceFkey, returnType, callback)
    }
}
