/*
 * Koin definition that builds GetCommsCenterPreviewsDataSourceFactoryUseCase and passes in the
 * CommsCenterRepository resolved from the invoking scope.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.CommsCenterRepository
import com.ralvinia.home.usecases.commscenter.GetCommsCenterPreviewsDataSourceFactoryUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCommsCenterPreviewsDataSourceFactoryUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetCommsCenterPreviewsDataSourceFactoryUseCase> {
    /**
     * Resolution happens inside invoke rather than when the object is loaded, so the repository
     * only needs to be registered by the time this definition is first called.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetCommsCenterPreviewsDataSourceFactoryUseCase =
        GetCommsCenterPreviewsDataSourceFactoryUseCase(commsCenterRepository = scope.get<CommsCenterRepository>())
}
