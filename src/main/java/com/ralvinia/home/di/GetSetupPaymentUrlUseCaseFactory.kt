package com.ralvinia.home.di

import com.ralvinia.home.repositories.AccountStatementRepository
import com.ralvinia.home.usecases.financial.GetSetupPaymentUrlUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Same wiring as the pay-now factory: AccountStatementRepository from the scope, parameters
 * ignored, and a fresh use case on each resolve.
 */
internal object GetSetupPaymentUrlUseCaseFactory : (Scope, ParametersHolder) -> GetSetupPaymentUrlUseCase {
    /**
     * @param scope Koin scope to retrieve dependencies from
     * @param parameters Parameters for the use case instance
     * @return New instance of GetSetupPaymentUrlUseCase configured with necessary dependencies
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetSetupPaymentUrlUseCase = GetSetupPaymentUrlUseCase(
        accountStatementRepository = scope.get<AccountStatementRepository>()
    )
}
