/*
 * Koin definition that builds GetChildMediaDataSourceFactoryUseCase on top of the
 * LearningGalleryRepository found in the invoking scope.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.LearningGalleryRepository
import com.ralvinia.home.usecases.learning.gallery.GetChildMediaDataSourceFactoryUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetChildMediaDataSourceFactoryUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetChildMediaDataSourceFactoryUseCase> {
    /**
     * The repository is fetched from the scope at call time, so the scope must already hold a
     * LearningGalleryRepository definition; otherwise the get call throws.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetChildMediaDataSourceFactoryUseCase =
        GetChildMediaDataSourceFactoryUseCase(learningGalleryRepository = scope.get<LearningGalleryRepository>())
}
