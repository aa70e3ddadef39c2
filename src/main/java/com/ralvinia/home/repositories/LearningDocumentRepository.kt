/*
 * Fetches a learning document by story id and type, and posts a comment on it. Each call suspends
 * until the client's callback delivers the result. The same storyId and documentType pair
 * identifies the document in both calls.
 */
package com.ralvinia.home.repositories

import com.ralvinia.home.sputnik.SputnikClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import model.enums.EnumDocumentType
import model.learning.LearningDocument

class LearningDocumentRepository {
    suspend fun getLearningDocumentById(
        storyId: Int,
        documentType: EnumDocumentType
    ): LearningDocument? {
        // A null from the callback comes back to the caller as null, which the nullable return
        // type allows.
        return suspendCoroutine { continuation ->
            SputnikClient.getDocumentById(storyId, documentType) { document ->
                continuation.resume(document)
            }
        }
    }

    suspend fun createLearningDocumentComment(
        storyId: Int,
        documentType: EnumDocumentType,
        comment: String
    ): Boolean {
        // The comment is forwarded unchanged. The Boolean is whatever the callback reports.
        return suspendCoroutine { continuation ->
            SputnikClient.createLearningDocumentComment(storyId, documentType, comment) { success ->
                continuation.resume(success)
            }
        }
    }
}
