package com.ralvinia.home.di

import com.ralvinia.home.repositories.LearningDocumentRepository
import com.ralvinia.home.usecases.learning.learningdocument.GetLearningDocumentByIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection parameters are not read, so nothing passed at resolve time reaches the use case. Only
 * LearningDocumentRepository is injected.
 */
internal object GetLearningDocumentByIdUseCaseFactory : (Scope, ParametersHolder) -> GetLearningDocumentByIdUseCase {
    /**
     * @param scope Koin scope to retrieve dependencies from
     * @param parameters Parameters for the use case instance
     * @return New instance of GetLearningDocumentByIdUseCase configured with necessary dependencies
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetLearningDocumentByIdUseCase = GetLearningDocumentByIdUseCase(
        learningDocumentRepository = scope.get<LearningDocumentRepository>()
    )
}
