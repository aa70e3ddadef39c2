/*
 * Builds a GetParentContentCategoryUseCase from the Koin scope, passing the learning content
 * repository.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.LearningContentRepository
import com.ralvinia.home.usecases.learning.parentcontent.GetParentContentCategoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores the ParametersHolder argument; the repository is resolved by type alone.
 */
internal val getParentContentCategoryUseCaseFactory: Scope.(ParametersHolder) -> GetParentContentCategoryUseCase =
    {
        GetParentContentCategoryUseCase(get<LearningContentRepository>())
    }
