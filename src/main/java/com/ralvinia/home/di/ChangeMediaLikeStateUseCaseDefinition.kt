/*
 * Koin definition that builds ChangeMediaLikeStateUseCase and hands it the
 * LearningGalleryRepository resolved from the scope it is invoked in.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.LearningGalleryRepository
import com.ralvinia.home.usecases.learning.gallery.ChangeMediaLikeStateUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangeMediaLikeStateUseCaseDefinition : Function2<Scope, ParametersHolder, ChangeMediaLikeStateUseCase> {
    /**
     * Looks up the repository again on each call, so the use case gets whatever instance that
     * scope provides at that moment; if the type cannot be resolved, the lookup throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChangeMediaLikeStateUseCase =
        ChangeMediaLikeStateUseCase(learningGalleryRepository = scope.get<LearningGalleryRepository>())
}
