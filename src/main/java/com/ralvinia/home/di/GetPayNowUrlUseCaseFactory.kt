package com.ralvinia.home.di

import com.ralvinia.home.repositories.AccountStatementRepository
import com.ralvinia.home.usecases.financial.GetPayNowUrlUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters are not used. AccountStatementRepository is fetched from the scope on every resolve,
 * so changes to its definition affect this use case.
 */
internal object GetPayNowUrlUseCaseFactory : (Scope, ParametersHolder) -> GetPayNowUrlUseCase {
    /**
     * @param scope Koin scope to retrieve dependencies from
     * @param parameters Parameters for the use case instance
     * @return New instance of GetPayNowUrlUseCase configured with necessary dependencies
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetPayNowUrlUseCase = GetPayNowUrlUseCase(
        accountStatementRepository = scope.get<AccountStatementRepository>()
    )
}
