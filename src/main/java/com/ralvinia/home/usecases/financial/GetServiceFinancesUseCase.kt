/*
 * Loads the financial summary of a service through ServiceFinancesRepository and returns a
 * non-null ApiResponse, unlike the nullable results of the statement use cases.
 */
package com.ralvinia.home.usecases.financial

import com.velralin.model.financial.FinancialSummary
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.repositories.ServiceFinancesRepository

class GetServiceFinancesUseCase(private val serviceFinancesRepository: ServiceFinancesRepository) {

    suspend fun execute(serviceFkey: String): ApiResponse<FinancialSummary> {
        return serviceFinancesRepository.getServiceFinances(serviceFkey)
    }

}
