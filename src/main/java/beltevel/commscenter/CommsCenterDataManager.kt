/*
 * Turns each comms-centre request into a generated Apollo query or mutation and hands it to
 * GraphClient, which delivers the result to the caller's callback. Reads go through
 * GraphClient.send and writes through GraphClient.create. Each method wraps building and sending
 * in try/catch, so an exception is handed to ResponseAndErrorHandler with the caller's returnType
 * and callback instead of propagating. No state is kept between calls.
 */
package beltevel.commscenter

import com.apollographql.apollo.api.Input
import com.velralin.networking.ResponseAndErrorHandler
import com.velralin.networking.ResponseType
import com.ralvinia.sputnik.CommsCentreHubMessagesByServiceFkeyQuery
import com.ralvinia.sputnik.CommsCentrePreviewsByServiceFkeyQuery
import com.ralvinia.sputnik.CreateCommsCenterPostCommentMutation
import com.ralvinia.sputnik.GetCommsCenterPostByFkeyQuery
import com.ralvinia.sputnik.MarkHubMessagesAsReadMutation
import data.graphql.apollo.GraphClient
import model.PageInfo

/**
 * Implementation of Comms Center Data Manager
 * 
 * Handles communication and messaging operations including:
 * - Comms center posts and previews
 * - Post comments
 * - Guest messages and centre hubs
 * - Mark messages as read
 */
class CommsCenterDataManager : ICommsCenterDataRequests {
    
    // MARK: - Comms Center Posts
    
    override fun getCommsCenterPostById(
        postFkey: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        try {
            val query = GetCommsCenterPostByFkeyQuery(fkey = postFkey)
            GraphClient.send(query, returnType, callback)
        } catch (e: Exception) {
            // The failure goes out with null data and an Error carrying only the exception
            // message, so the original exception type and stack trace are not passed on.
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(callback)
        }
    }
    
    override fun getCommsCenterPreviewsByServiceId(
        serviceFkey: String,
        first: Int,
        cursor: String?,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        try {
            // Input.optional leaves the after argument absent when cursor is null, so a call
            // without a cursor asks for the first page of up to first previews.
            val query = CommsCentrePreviewsByServiceFkeyQuery(
                serviceFkey = serviceFkey,
                first = first,
                after = Input.optional(cursor)
            )
            GraphClient.send(query, returnType, callback)
        } catch (e: Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(callback)
        }
    }
    
    // MARK: - Comments
    
    override fun createCommentForCommsCentre(
        postFkey: String,
        comment: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        try {
            val mutation = CreateCommsCenterPostCommentMutation(
                postFkey = postFkey,
                comment = comment
            )
            // Writes use create rather than send; the comment text is passed through unchanged
            // with no length or emptiness check here.
            GraphClient.create(mutation, returnType, callback)
        } catch (e: Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(callback)
        }
    }
    
    // MARK: - Guest Messages
    
    override fun getCommsCentreHubGuestMessagesByServiceId(
        serviceFkey: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        try {
            val query = CommsCentreHubMessagesByServiceFkeyQuery(serviceFkey = serviceFkey)
            GraphClient.send(query, returnType, callback)
        } catch (e: Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(callback)
        }
    }
    
    override fun markHubMessageAsRead(
        fkey: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        try {
            // The mutation accepts a list of keys; wrapping the single fkey means each call marks
            // exactly one hub message as read.
            val mutation = MarkHubMessagesAsReadMutation(fkeys = listOf(fkey))
            GraphClient.create(mutation, returnType, callback)
        } catch (e: Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(callback)
        }
    }
}
