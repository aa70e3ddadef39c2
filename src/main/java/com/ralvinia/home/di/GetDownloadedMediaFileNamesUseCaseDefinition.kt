/*
 * Koin definition that creates GetDownloadedMediaFileNamesUseCase without any injected
 * collaborators.
 */
package com.ralvinia.home.di

import com.ralvinia.home.usecases.download.GetDownloadedMediaFileNamesUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetDownloadedMediaFileNamesUseCaseDefinition : Function2<Scope, ParametersHolder, GetDownloadedMediaFileNamesUseCase> {
    /**
     * Makes a new instance on each call with no scope lookups, so a missing Koin registration can
     * never make it fail.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetDownloadedMediaFileNamesUseCase =
        GetDownloadedMediaFileNamesUseCase()
}
