/*
 * Builds a CreateMedicationAuthUseCase inside a Koin scope, resolving its MedicationAuthRepository
 * from that scope.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.MedicationAuthRepository
import com.ralvinia.home.usecases.health.medicationAuth.CreateMedicationAuthUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores the ParametersHolder argument, so no runtime parameters reach the use case.
 */
internal val createMedicationAuthUseCaseFactory: Scope.(ParametersHolder) -> CreateMedicationAuthUseCase =
    {
        CreateMedicationAuthUseCase(
            get<MedicationAuthRepository>(),
        )
    }
