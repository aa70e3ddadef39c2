/*
 * Koin definition that creates DiscardDownloadsUseCase without injecting anything.
 */
package com.ralvinia.home.di

import com.ralvinia.home.usecases.download.DiscardDownloadsUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DiscardDownloadsUseCaseDefinition : Function2<Scope, ParametersHolder, DiscardDownloadsUseCase> {
    /**
     * Each call constructs a new, independent use case, and the scope plays no part.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiscardDownloadsUseCase =
        DiscardDownloadsUseCase()
}
