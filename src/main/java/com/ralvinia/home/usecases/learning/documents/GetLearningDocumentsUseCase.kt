/*
 * Fetches up to the requested number of documents for a child, limited to the given document
 * types, and turns each record into a DocumentSummary. The list comes back wrapped in an
 * ApiResponse.
 */
package com.ralvinia.home.usecases.learning.documents

import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.model.classes.DocumentSummary
import com.ralvinia.home.model.mapper.DocumentSummaryMapper
import com.ralvinia.home.repositories.LearningDocumentsRepository
import model.enums.EnumDocumentType

class GetLearningDocumentsUseCase(
    private val learningDocumentsRepository: LearningDocumentsRepository
) {
    /**
     * Retrieves all documents for a child according to document types.
     */
    suspend fun execute(
        childFKey: String?,
        numberOfDocuments: Int,
        supportedDocumentTypes: List<EnumDocumentType>
    ): ApiResponse<List<DocumentSummary>> {
        // All three arguments go to the repository unchanged, and a null childFKey is passed along
        // as is.
        val learningDocumentSummary = learningDocumentsRepository.getDocuments(childFKey, numberOfDocuments, supportedDocumentTypes)
        // Only null counts as failure, so an empty list still becomes Success with an empty list.
        if (learningDocumentSummary != null) {
            // map keeps the repository's order and returns one summary for each record.
            return ApiResponse.Success(learningDocumentSummary.map { DocumentSummaryMapper.create(it) })
        }
        // Error is built with no arguments, so the caller gets no cause.
        return ApiResponse.Error()
    }
}
