/*
 * Koin definition that creates GetDownloadQueueLiveDataUseCase through its no-argument
 * constructor.
 */
package com.ralvinia.home.di

import com.ralvinia.home.usecases.download.GetDownloadQueueLiveDataUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetDownloadQueueLiveDataUseCaseDefinition : Function2<Scope, ParametersHolder, GetDownloadQueueLiveDataUseCase> {
    /**
     * Takes nothing from the scope, and every call returns a separate instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetDownloadQueueLiveDataUseCase =
        GetDownloadQueueLiveDataUseCase()
}
