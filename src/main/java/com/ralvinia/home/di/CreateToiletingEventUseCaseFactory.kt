/*
 * Builds a CreateToiletingEventUseCase from the Koin scope, using a parent-guardian lookup use
 * case and the health event repository.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.HealthEventRepository
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import com.ralvinia.home.usecases.health.toileting.CreateToiletingEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val createToiletingEventUseCaseFactory: Scope.(ParametersHolder) -> CreateToiletingEventUseCase =
    {
        CreateToiletingEventUseCase(
            get<GetParentGuardianObjectUseCase>(),
            get<HealthEventRepository>(),
        )
    }
