/*
 * Koin definition function that creates a new NutritionListViewModel on each invoke.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.health.NutritionListViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NutritionListViewModelProvider : Function2<Scope, ParametersHolder, NutritionListViewModel> {
  /**
   * Neither the scope nor the parameters are read, since the constructor takes no arguments.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) = NutritionListViewModel()
}
