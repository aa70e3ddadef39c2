package com.ralvinia.home.di

import com.ralvinia.home.repositories.HealthEventRepository
import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.home.usecases.health.sleep.CreateSleepEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores parameters. Both repositories are resolved from the scope on each call, and Koin throws
 * if either has no definition, so no use case is built without them.
 */
internal object CreateSleepEventUseCaseFactory : (Scope, ParametersHolder) -> CreateSleepEventUseCase {
    /**
     * @param scope Koin scope to retrieve dependencies from
     * @param parameters Parameters for the use case instance
     * @return New instance of CreateSleepEventUseCase configured with necessary dependencies
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CreateSleepEventUseCase = CreateSleepEventUseCase(
        parentGuardianRepository = scope.get<ParentGuardianRepository>(),
        healthEventRepository = scope.get<HealthEventRepository>()
    )
}
