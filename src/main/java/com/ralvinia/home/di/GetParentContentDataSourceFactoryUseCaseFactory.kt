/*
 * Builds a GetParentContentDataSourceFactoryUseCase from the Koin scope, handing it the learning
 * content repository.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.LearningContentRepository
import com.ralvinia.home.usecases.learning.parentcontent.GetParentContentDataSourceFactoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores the ParametersHolder argument; the repository comes from the scope by type.
 */
internal val getParentContentDataSourceFactoryUseCaseFactory: Scope.(ParametersHolder) -> GetParentContentDataSourceFactoryUseCase =
    {
        GetParentContentDataSourceFactoryUseCase(get<LearningContentRepository>())
    }
