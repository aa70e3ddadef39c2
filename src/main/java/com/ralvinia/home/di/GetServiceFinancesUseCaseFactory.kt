package com.ralvinia.home.di

import com.ralvinia.home.repositories.ServiceFinancesRepository
import com.ralvinia.home.usecases.financial.GetServiceFinancesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Relies on ServiceFinancesRepository, not AccountStatementRepository like the other financial
 * factories. Parameters are ignored, and Koin throws if it is undefined.
 */
internal object GetServiceFinancesUseCaseFactory : (Scope, ParametersHolder) -> GetServiceFinancesUseCase {
    /**
     * @param scope Koin scope to retrieve dependencies from
     * @param parameters Parameters for the use case instance
     * @return New instance of GetServiceFinancesUseCase configured with necessary dependencies
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetServiceFinancesUseCase = GetServiceFinancesUseCase(
        serviceFinancesRepository = scope.get<ServiceFinancesRepository>()
    )
}
