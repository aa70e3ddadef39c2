/*
 * Koin definition that builds MarkHubMessageAsReadUseCase around the scope's
 * CommsCenterRepository.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.CommsCenterRepository
import com.ralvinia.home.usecases.commscenter.MarkHubMessageAsReadUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MarkHubMessageAsReadUseCaseDefinition :
    Function2<Scope, ParametersHolder, MarkHubMessageAsReadUseCase> {
    /**
     * Fetches the repository when called, so it uses the instance the given scope resolves at that
     * moment, and wraps it in a new use case.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MarkHubMessageAsReadUseCase =
        MarkHubMessageAsReadUseCase(commsCenterRepository = scope.get<CommsCenterRepository>())
}
