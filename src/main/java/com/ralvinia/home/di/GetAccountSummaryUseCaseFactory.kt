package com.ralvinia.home.di

import com.ralvinia.home.repositories.AccountStatementRepository
import com.ralvinia.home.usecases.financial.GetAccountSummaryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * One of three financial factories built on AccountStatementRepository. Parameters are ignored,
 * and a missing definition makes Koin throw here.
 */
internal object GetAccountSummaryUseCaseFactory : (Scope, ParametersHolder) -> GetAccountSummaryUseCase {
    /**
     * @param scope Koin scope to retrieve dependencies from
     * @param parameters Parameters for the use case instance
     * @return New instance of GetAccountSummaryUseCase configured with necessary dependencies
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetAccountSummaryUseCase = GetAccountSummaryUseCase(
        accountStatementRepository = scope.get<AccountStatementRepository>()
    )
}
