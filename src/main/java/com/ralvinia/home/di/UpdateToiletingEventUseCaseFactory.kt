/*
 * Builds an UpdateToiletingEventUseCase from the Koin scope with the health event repository.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.HealthEventRepository
import com.ralvinia.home.usecases.health.toileting.UpdateToiletingEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Unlike the create factory, this injects no parent-guardian lookup use case, only the repository.
 */
internal val updateToiletingEventUseCaseFactory: Scope.(ParametersHolder) -> UpdateToiletingEventUseCase =
    {
        UpdateToiletingEventUseCase(
            get<HealthEventRepository>(),
        )
    }
