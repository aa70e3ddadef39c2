/*
 * Creates the NewNutritionSharedViewModel for Koin from the GetAvailableNutritionItemsUseCase
 * found in the scope. NutritionScopeDefinition registers it as scoped, so each instance of that
 * scope keeps and reuses one view model.
 */
package com.ralvinia.home.di

import com.ralvinia.home.usecases.health.nutrition.GetAvailableNutritionItemsUseCase
import com.ralvinia.home.viewmodels.health.NewNutritionSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NewNutritionSharedViewModelFactory :
    Function2<Scope, ParametersHolder, NewNutritionSharedViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): NewNutritionSharedViewModel = NewNutritionSharedViewModel(scope.get<GetAvailableNutritionItemsUseCase>())
}
