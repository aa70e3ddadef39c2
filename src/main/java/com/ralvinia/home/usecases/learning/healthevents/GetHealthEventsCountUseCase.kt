/*
 * Returns the repository's ApiResponse count for one child and date. The date string is passed as
 * given and is neither parsed nor checked here.
 */
package com.ralvinia.home.usecases.learning.healthevents

import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.repositories.HealthEventRepository

class GetHealthEventsCountUseCase(private val healthEventsRepository: HealthEventRepository) {
    suspend fun execute(childFkey: String, date: String): ApiResponse<Int> {
        return healthEventsRepository.getHealthEventsCountForChildren(childFkey, date)
    }
}
