/*
 * Builds a GetLearningDocumentsUseCase from the Koin scope with the learning documents repository.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.LearningDocumentsRepository
import com.ralvinia.home.usecases.learning.documents.GetLearningDocumentsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores the ParametersHolder argument; resolution fails if the repository is not defined.
 */
internal val getLearningDocumentsUseCaseFactory: Scope.(ParametersHolder) -> GetLearningDocumentsUseCase =
    {
        GetLearningDocumentsUseCase(
            get<LearningDocumentsRepository>(),
        )
    }
