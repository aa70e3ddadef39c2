package com.ralvinia.home.di

import com.ralvinia.home.repositories.HealthEventRepository
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import com.ralvinia.home.usecases.health.nutrition.CreateNutritionEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Depends on another use case rather than on a repository for parent guardians. That use case is
 * resolved through Koin too, so its own definition must exist or this call throws.
 */
internal object CreateNutritionEventUseCaseFactory : (Scope, ParametersHolder) -> CreateNutritionEventUseCase {
    /**
     * @param scope Koin scope to retrieve dependencies from
     * @param parameters Parameters for the use case instance
     * @return New instance of CreateNutritionEventUseCase configured with necessary dependencies
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CreateNutritionEventUseCase = CreateNutritionEventUseCase(
        getParentGuardianObjectUseCase = scope.get<GetParentGuardianObjectUseCase>(),
        healthEventRepository = scope.get<HealthEventRepository>()
    )
}
