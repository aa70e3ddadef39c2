/*
 * Koin definition that builds UploadNutritionPhotoViewModel from two dependencies resolved in the
 * calling scope.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.health.UploadNutritionPhotoViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UploadNutritionPhotoViewModelProvider :
  Function2<Scope, ParametersHolder, UploadNutritionPhotoViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) =
    UploadNutritionPhotoViewModel(
        scope.get(),
        scope.get())
}
