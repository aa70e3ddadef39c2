package com.ralvinia.home.di

import com.ralvinia.home.repositories.MedicationRepository
import com.ralvinia.home.usecases.health.medication.GetMedicationListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters are ignored. MedicationRepository is resolved from the given scope, so it must be
 * visible there or Koin throws when this runs.
 */
internal object GetMedicationListUseCaseFactory : (Scope, ParametersHolder) -> GetMedicationListUseCase {
    /**
     * @param scope Koin scope to retrieve dependencies from
     * @param parameters Parameters for the use case instance
     * @return New instance of GetMedicationListUseCase configured with necessary dependencies
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetMedicationListUseCase = GetMedicationListUseCase(
        medicationRepository = scope.get<MedicationRepository>()
    )
}
