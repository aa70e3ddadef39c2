/*
 * Koin definition function that builds an AddNutritionViewModel, ignoring both scope and
 * parameters, so each invoke creates a fresh instance.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.health.AddNutritionViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddNutritionViewModelProvider : Function2<Scope, ParametersHolder, AddNutritionViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) = AddNutritionViewModel()
}
