/*
 * Builds a GetServiceListWithEduCommsUseCase from the Koin scope with the user repository.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.UserRepository
import com.ralvinia.home.usecases.GetServiceListWithEduCommsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores the ParametersHolder argument; only the repository is injected.
 */
internal val getServiceListWithEduCommsUseCaseFactory: Scope.(ParametersHolder) -> GetServiceListWithEduCommsUseCase =
    {
        GetServiceListWithEduCommsUseCase(
            get<UserRepository>(),
        )
    }
