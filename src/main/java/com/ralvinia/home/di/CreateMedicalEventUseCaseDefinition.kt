/*
 * Koin definition that assembles CreateMedicalEventUseCase from two repositories, both resolved
 * from the scope passed to invoke.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.MedicationRepository
import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.home.usecases.health.medication.CreateMedicalEventUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateMedicalEventUseCaseDefinition :
    Function2<Scope, ParametersHolder, CreateMedicalEventUseCase> {
    /**
     * Arguments are evaluated in written order, so the guardian repository is resolved before the
     * medication one; if either lookup throws, no use case is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateMedicalEventUseCase =
        CreateMedicalEventUseCase(
            parentGuardianRepository = scope.get<ParentGuardianRepository>(),
            medicationRepository = scope.get<MedicationRepository>()
        )
}
