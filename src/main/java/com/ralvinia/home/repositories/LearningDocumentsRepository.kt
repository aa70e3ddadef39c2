/*
 * Fetches a list of documents for a child through the client, suspending until its callback
 * returns.
 */
package com.ralvinia.home.repositories

import com.ralvinia.home.sputnik.SputnikClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import model.enums.EnumDocumentType
import model.learning.Document

class LearningDocumentsRepository {
    suspend fun getDocuments(
        childFKey: String?,
        eventListSize: Int,
        supportedDocumentTypes: List<EnumDocumentType>
    ): List<Document>? {
        // The two nulls are passed as fixed arguments on every call, and the callback's second
        // argument is dropped.
        return suspendCoroutine { continuation ->
            SputnikClient.getDocuments(childFKey, eventListSize, supportedDocumentTypes, null, null) { list, _ -> continuation.resume(list) }
        }
    }
}
