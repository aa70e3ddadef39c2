/*
 * Builds a MedicationViewModel for Koin from a DeleteHealthEventUseCase taken from the current
 * scope. Parameters are ignored, so the result depends only on what the scope holds.
 */
package com.ralvinia.home.di

import com.ralvinia.home.usecases.health.DeleteHealthEventUseCase
import com.ralvinia.home.viewmodels.health.MedicationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MedicationViewModelFactory :
    Function2<Scope, ParametersHolder, MedicationViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): MedicationViewModel = MedicationViewModel(scope.get<DeleteHealthEventUseCase>())
}
