package com.ralvinia.home.di

import com.ralvinia.home.repositories.HealthEventRepository
import com.ralvinia.home.usecases.health.nutrition.UpdateNutritionEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters are ignored. The only dependency, HealthEventRepository, comes from the scope and
 * must be defined or Koin throws at resolution.
 */
internal object UpdateNutritionEventUseCaseFactory : (Scope, ParametersHolder) -> UpdateNutritionEventUseCase {
    /**
     * @param scope Koin scope to retrieve dependencies from
     * @param parameters Parameters for the use case instance
     * @return New instance of UpdateNutritionEventUseCase configured with necessary dependencies
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): UpdateNutritionEventUseCase = UpdateNutritionEventUseCase(
        healthEventRepository = scope.get<HealthEventRepository>()
    )
}
