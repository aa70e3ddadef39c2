/*
 * Koin definition that builds GetCommsCenterPostByIdUseCase and supplies the CommsCenterRepository
 * from the scope it runs in.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.CommsCenterRepository
import com.ralvinia.home.usecases.commscenter.GetCommsCenterPostByIdUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCommsCenterPostByIdUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetCommsCenterPostByIdUseCase> {
    /**
     * Constructs a new use case on each call; the repository it receives is whatever the scope
     * resolves for CommsCenterRepository.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetCommsCenterPostByIdUseCase =
        GetCommsCenterPostByIdUseCase(commsCenterRepository = scope.get<CommsCenterRepository>())
}
