/*
 * Builds a MedicationAuthFormViewModel for Koin from two values passed at the call site plus two
 * use cases resolved from the scope.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.health.MedicationAuthFormViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Callers must pass the default units at index 0 and the default administration options at index 1.
 */
internal object MedicationAuthFormViewModelDefinition: Lambda<MedicationAuthFormViewModel>(2), Function2<Scope, ParametersHolder, MedicationAuthFormViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): MedicationAuthFormViewModel {
        // Koin throws if fewer than two parameters were passed; a value that is not a List fails
        // the cast, but its element type is erased at runtime and goes unchecked.
        return MedicationAuthFormViewModel(
            defaultUnits = parameters.elementAt(0, List::class),
            defaultAdministrationOptions = parameters.elementAt(1, List::class),
            getMedicationListUseCase = scope.get(),
            createMedicationAuthService = scope.get()
        )
    }
}
