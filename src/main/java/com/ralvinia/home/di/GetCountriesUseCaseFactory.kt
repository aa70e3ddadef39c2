package com.ralvinia.home.di

import com.ralvinia.home.repositories.ReferenceDataRepository
import com.ralvinia.home.usecases.GetCountriesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The constructor argument is named repository, not after its type. ReferenceDataRepository is the
 * only dependency, and parameters are ignored.
 */
internal object GetCountriesUseCaseFactory : (Scope, ParametersHolder) -> GetCountriesUseCase {
    /**
     * @param scope Koin scope to retrieve dependencies from
     * @param parameters Parameters for the use case instance
     * @return New instance of GetCountriesUseCase configured with necessary dependencies
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetCountriesUseCase = GetCountriesUseCase(
        referenceDataRepository = scope.get<ReferenceDataRepository>()
    )
}
