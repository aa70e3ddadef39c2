/*
 * Koin definition for CreateCommentForCommsPostUseCase; its shape, a function from Scope and
 * ParametersHolder to an instance, lets it stand wherever Koin expects a definition lambda.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.CommsCenterRepository
import com.ralvinia.home.usecases.commscenter.CreateCommentForCommsPostUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateCommentForCommsPostUseCaseDefinition :
    Function2<Scope, ParametersHolder, CreateCommentForCommsPostUseCase> {
    /**
     * Each call constructs a new use case around the CommsCenterRepository taken from the scope.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CreateCommentForCommsPostUseCase =
        CreateCommentForCommsPostUseCase(commsCenterRepository = scope.get<CommsCenterRepository>())
}
