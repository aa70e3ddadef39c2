/*
 * Builds a GetHealthEventsCountUseCase from the Koin scope with the health event repository.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.HealthEventRepository
import com.ralvinia.home.usecases.learning.healthevents.GetHealthEventsCountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Uses the same HealthEventRepository type that the toileting use case factories resolve.
 */
internal val getHealthEventsCountUseCaseFactory: Scope.(ParametersHolder) -> GetHealthEventsCountUseCase =
    {
        GetHealthEventsCountUseCase(
            get<HealthEventRepository>(),
        )
    }
