/*
 * Koin definition that builds SendExportMediaEmailUseCase and gives it the
 * LearningGalleryRepository resolved from the invoking scope.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.LearningGalleryRepository
import com.ralvinia.home.usecases.learning.gallery.SendExportMediaEmailUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendExportMediaEmailUseCaseDefinition : Function2<Scope, ParametersHolder, SendExportMediaEmailUseCase> {
    /**
     * Each call resolves the repository and constructs a fresh use case; if there is no
     * LearningGalleryRepository definition, the get call throws before construction.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendExportMediaEmailUseCase =
        SendExportMediaEmailUseCase(learningGalleryRepository = scope.get<LearningGalleryRepository>())
}
