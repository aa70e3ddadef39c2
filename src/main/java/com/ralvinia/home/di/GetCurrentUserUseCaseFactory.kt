/*
 * Builds a GetCurrentUserUseCase from the Koin scope with the user repository.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.UserRepository
import com.ralvinia.home.usecases.GetCurrentUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores the ParametersHolder argument entirely.
 */
internal val getCurrentUserUseCaseFactory: Scope.(ParametersHolder) -> GetCurrentUserUseCase =
    {
        GetCurrentUserUseCase(
            get<UserRepository>(),
        )
    }
