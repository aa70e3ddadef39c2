/*
 * Fetches the centre review for one service by passing the service key straight to the injected
 * repository and returning its ApiResponse unchanged.
 */
package com.ralvinia.home.usecases.centrereview

import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.repositories.CentreReviewRepository
import model.centrereview.CentreReview

class GetCentreReviewByServiceUseCase (private val centreReviewRepository: CentreReviewRepository) {

    suspend fun execute(serviceFkey: String): ApiResponse<CentreReview> {
        return centreReviewRepository.getCentreReviewByService(serviceFkey)
    }

}
