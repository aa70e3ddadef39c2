/*
 * Builds a GetLearningContentCategoriesAssetsUseCase from the Koin scope, injecting the learning
 * content repository.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.LearningContentRepository
import com.ralvinia.home.usecases.learning.parentcontent.GetLearningContentCategoriesAssetsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This repository type also feeds the parent content use case factories, so changing its
 * definition affects all of them.
 */
internal val getLearningContentCategoriesAssetsUseCaseFactory: Scope.(ParametersHolder) -> GetLearningContentCategoriesAssetsUseCase =
    {
        GetLearningContentCategoriesAssetsUseCase(
            get<LearningContentRepository>(),
        )
    }
