/*
 * Creates a NewMedicationViewModel for Koin, giving it create and update medication event use
 * cases resolved from the scope; the parameters holder is ignored.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.health.NewMedicationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NewMedicationViewModelFactory : Function2<Scope, ParametersHolder, NewMedicationViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NewMedicationViewModel =
        NewMedicationViewModel(
            createMedicationEventUseCase = scope.get(),
            updateMedicationEventUseCase = scope.get(),
        )
}
