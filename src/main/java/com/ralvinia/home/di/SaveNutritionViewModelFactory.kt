/*
 * Builds a SaveNutritionViewModel for Koin from the create and update nutrition-event use cases,
 * both resolved from the scope.
 */
package com.ralvinia.home.di

import com.ralvinia.home.usecases.health.nutrition.CreateNutritionEventUseCase
import com.ralvinia.home.usecases.health.nutrition.UpdateNutritionEventUseCase
import com.ralvinia.home.viewmodels.health.SaveNutritionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveNutritionViewModelFactory :
    Function2<Scope, ParametersHolder, SaveNutritionViewModel> {
    /**
     * Both use cases must be resolvable from this scope, because Koin throws if either definition
     * is missing.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): SaveNutritionViewModel = SaveNutritionViewModel(scope.get<CreateNutritionEventUseCase>(), scope.get<UpdateNutritionEventUseCase>())
}
