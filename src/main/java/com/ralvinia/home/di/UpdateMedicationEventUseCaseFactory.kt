/*
 * Builds an UpdateMedicationEventUseCase for Koin from a MedicationRepository resolved in the
 * invoking scope.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.MedicationRepository
import com.ralvinia.home.usecases.health.medication.UpdateMedicationEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateMedicationEventUseCaseFactory : Function2<Scope, ParametersHolder, UpdateMedicationEventUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateMedicationEventUseCase {
    // The nulls pass no qualifier and no parameters, so the unqualified MedicationRepository
    // definition is resolved.
    return UpdateMedicationEventUseCase(scope.get<MedicationRepository>(null, null))
  }
}
