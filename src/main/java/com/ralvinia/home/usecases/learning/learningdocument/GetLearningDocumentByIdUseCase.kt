/*
 * Loads a learning document by id and type from the repository and converts it to a
 * LearningDocumentModel.
 */
package com.ralvinia.home.usecases.learning.learningdocument

import com.ralvinia.home.model.classes.LearningDocumentModel
import com.ralvinia.home.model.mapper.toLearningDocumentModel
import com.ralvinia.home.repositories.LearningDocumentRepository
import model.enums.EnumDocumentType

class GetLearningDocumentByIdUseCase(
    private val learningDocumentRepository: LearningDocumentRepository
) {
    /**
     * Get learning document by its id and document type
     */
    suspend fun execute(storyId: Int, documentType: EnumDocumentType): LearningDocumentModel? {
        // If the repository returns null, the safe call skips the mapping and the method returns
        // null. The same documentType goes to both the repository and the mapper.
        return learningDocumentRepository.getLearningDocumentById(storyId, documentType)
            ?.toLearningDocumentModel(documentType)
    }
}
