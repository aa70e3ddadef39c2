package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.LearningContentApiError
import model.PageInfo
import model.learningcontent.LearningContentAsset

internal class LearningContentAssetByCategoryIdCallback(
    private val completion: (learningContentAssets: ApiResponse<List<LearningContentAsset>>, pageInfo: PageInfo?) -> Unit
) : Function3<Any?, Error?, PageInfo?, Unit> {

    override fun invoke(p1: Any?, p2: Error?, p3: PageInfo?) {
        // The error is reported before any completion, even when a list result also arrived.
        p2?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics.getInstance().recordException(LearningContentApiError(it.message))
        }

        (p1 as? List<*>)?.let {
            // A list always becomes Success, even with an error present. Elements that are not
            // assets are dropped.
            completion(
                ApiResponse.Success(it.filterIsInstance(LearningContentAsset::class.java)),
                p3
            )
        } ?: run {
            // Page info is passed on failure too. p2 may be null here.
            completion(ApiResponse.Error(p2), p3)
        }
    }
}
