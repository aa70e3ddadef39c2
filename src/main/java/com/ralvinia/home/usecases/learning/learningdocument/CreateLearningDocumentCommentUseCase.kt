/*
 * Comments on a learning document by handing the story id, document type and text to the
 * repository and returning its Boolean result. The text is not checked here.
 */
package com.ralvinia.home.usecases.learning.learningdocument

import com.ralvinia.home.repositories.LearningDocumentRepository
import model.enums.EnumDocumentType

class CreateLearningDocumentCommentUseCase(
    private val learningDocumentRepository: LearningDocumentRepository) {
    /**
     * comment document with related id and document type
     */
    suspend fun execute(storyId: Int, documentType: EnumDocumentType, comment: String): Boolean = learningDocumentRepository.createLearningDocumentComment(storyId, documentType, comment)
}
