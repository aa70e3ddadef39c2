/*
 * Suspends until SputnikClient delivers the centre review for one service, then returns that
 * ApiResponse unchanged; the callback must fire exactly once.
 */
package com.ralvinia.home.repositories

import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.sputnik.SputnikClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import model.centrereview.CentreReview

class CentreReviewRepository {

    suspend fun getCentreReviewByService(serviceFkey: String) = suspendCoroutine<ApiResponse<CentreReview>> { continuation ->
        SputnikClient.getCentreReviewByService(serviceFkey){
            continuation.resume(it)
        }
    }
}
