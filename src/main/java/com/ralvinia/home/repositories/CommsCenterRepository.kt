/*
 * Gathers the comms-center operations for a service. Paged post previews come from a data source
 * factory, while single posts, comments, hub messages and read marks are one-shot SputnikClient
 * callbacks turned into suspend functions. Each suspend call resumes with the client's ApiResponse
 * as is.
 */
package com.ralvinia.home.repositories

import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.datasources.commsmessages.CommsCenterPreviewsDataSourceFactory
import com.ralvinia.home.sputnik.SputnikClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import model.commscenter.CommsCenterHubMessage
import model.commscenter.CommsCenterPost

class CommsCenterRepository {

    /**
     * This is not a suspend function, and each call builds a new factory bound to serviceFkey.
     */
    fun getCommsCenterPostsPreviews(serviceFkey: String) = CommsCenterPreviewsDataSourceFactory(serviceFkey)

    suspend fun getCommsCenterPostByFkey(postFkey: String) = suspendCoroutine<ApiResponse<CommsCenterPost>> { continuation ->
        SputnikClient.getCommsCenterPostByFkey(postFkey){
            continuation.resume(it)
        }
    }

    suspend fun postComment(postFkey: String, comment: String) = suspendCoroutine<ApiResponse<Boolean>> { continuation ->
        SputnikClient.createCommentForCommsPost(postFkey, comment){
            // The Boolean inside ApiResponse is whatever the client reports for the create
            // request.
            continuation.resume(it)
        }
    }

    suspend fun getCommsHubMessages(serviceFkey: String) = suspendCoroutine<ApiResponse<List<CommsCenterHubMessage>>> { continuation ->
        SputnikClient.getCommsCenterHubMessages(serviceFkey){
            continuation.resume(it)
        }
    }

    suspend fun markHubMessageAsRead(messageFkey: String) = suspendCoroutine<ApiResponse<Boolean>> { continuation ->
        SputnikClient.markHubMessageAsRead(messageFkey){
            continuation.resume(it)
        }
    }

}
