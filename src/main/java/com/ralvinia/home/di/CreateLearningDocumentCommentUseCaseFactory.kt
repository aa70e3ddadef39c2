package com.ralvinia.home.di

import com.ralvinia.home.repositories.LearningDocumentRepository
import com.ralvinia.home.usecases.learning.learningdocument.CreateLearningDocumentCommentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Shares LearningDocumentRepository with the by-id lookup. Whether both get the same instance
 * depends on how that repository is defined, not on this factory.
 */
internal object CreateLearningDocumentCommentUseCaseFactory : (Scope, ParametersHolder) -> CreateLearningDocumentCommentUseCase {
    /**
     * @param scope Koin scope to retrieve dependencies from
     * @param parameters Parameters for the use case instance
     * @return New instance of CreateLearningDocumentCommentUseCase configured with necessary dependencies
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CreateLearningDocumentCommentUseCase = CreateLearningDocumentCommentUseCase(
        learningDocumentRepository = scope.get<LearningDocumentRepository>()
    )
}
