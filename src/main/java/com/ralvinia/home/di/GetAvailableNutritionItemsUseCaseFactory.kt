package com.ralvinia.home.di

import com.ralvinia.home.repositories.HealthEventRepository
import com.ralvinia.home.usecases.health.nutrition.GetAvailableNutritionItemsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters passed at injection are ignored. Koin throws when HealthEventRepository has no
 * definition in the scope, so resolution fails rather than yielding a partial use case.
 */
internal object GetAvailableNutritionItemsUseCaseFactory : (Scope, ParametersHolder) -> GetAvailableNutritionItemsUseCase {
    /**
     * @param scope Koin scope to retrieve dependencies from
     * @param parameters Parameters for the use case instance
     * @return New instance of GetAvailableNutritionItemsUseCase configured with necessary dependencies
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetAvailableNutritionItemsUseCase = GetAvailableNutritionItemsUseCase(
        healthEventRepository = scope.get<HealthEventRepository>()
    )
}
