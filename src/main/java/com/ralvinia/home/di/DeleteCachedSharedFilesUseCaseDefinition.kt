/*
 * Koin definition that produces DeleteCachedSharedFilesUseCase, which takes no injected
 * dependencies.
 */
package com.ralvinia.home.di

import com.ralvinia.home.usecases.download.DeleteCachedSharedFilesUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteCachedSharedFilesUseCaseDefinition : Function2<Scope, ParametersHolder, DeleteCachedSharedFilesUseCase> {
    /**
     * Builds a fresh instance every time it is invoked and does not consult the scope at all.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteCachedSharedFilesUseCase =
        DeleteCachedSharedFilesUseCase()
}
