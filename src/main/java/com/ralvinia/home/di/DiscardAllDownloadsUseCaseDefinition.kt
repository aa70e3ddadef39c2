/*
 * Koin definition that produces DiscardAllDownloadsUseCase through its no-argument constructor.
 */
package com.ralvinia.home.di

import com.ralvinia.home.usecases.download.DiscardAllDownloadsUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DiscardAllDownloadsUseCaseDefinition : Function2<Scope, ParametersHolder, DiscardAllDownloadsUseCase> {
    /**
     * No lookups happen here, so a missing Koin registration can never make this call fail; each
     * invocation returns a new object.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiscardAllDownloadsUseCase =
        DiscardAllDownloadsUseCase()
}
