/*
 * Koin definition that builds GetCommsCenterHubMessagesUseCase around the CommsCenterRepository
 * resolved from the scope.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.CommsCenterRepository
import com.ralvinia.home.usecases.commscenter.GetCommsCenterHubMessagesUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCommsCenterHubMessagesUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetCommsCenterHubMessagesUseCase> {
    /**
     * The single repository lookup happens on each call; if the scope cannot supply a
     * CommsCenterRepository, the exception propagates and no use case is created.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetCommsCenterHubMessagesUseCase =
        GetCommsCenterHubMessagesUseCase(commsCenterRepository = scope.get<CommsCenterRepository>())
}
