/*
 * Koin definition that creates DiscardDownloadsForSessionUseCase through its no-argument
 * constructor.
 */
package com.ralvinia.home.di

import com.ralvinia.home.usecases.download.DiscardDownloadsForSessionUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DiscardDownloadsForSessionUseCaseDefinition : Function2<Scope, ParametersHolder, DiscardDownloadsForSessionUseCase> {
    /**
     * Nothing is drawn from the scope, and every call yields a separate instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiscardDownloadsForSessionUseCase =
        DiscardDownloadsForSessionUseCase()
}
