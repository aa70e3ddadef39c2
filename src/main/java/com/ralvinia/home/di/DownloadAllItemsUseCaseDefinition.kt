/*
 * Koin definition that creates DownloadAllItemsUseCase through its no-argument constructor.
 */
package com.ralvinia.home.di

import com.ralvinia.home.usecases.download.DownloadAllItemsUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadAllItemsUseCaseDefinition : Function2<Scope, ParametersHolder, DownloadAllItemsUseCase> {
    /**
     * Returns a newly constructed use case on each call and resolves nothing from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadAllItemsUseCase =
        DownloadAllItemsUseCase()
}
