/*
 * Turns each learning request from the app into a generated GraphQL query or mutation and hands it
 * to GraphClient, with reads going through send and writes through create. Every method shares the
 * same callback shape of model, error and page info, and passes the returnType it is given
 * straight on to the client or the error handler. Any exception thrown while a request is built or
 * dispatched is caught and reported through ResponseAndErrorHandler with a null model and an Error
 * holding the exception message, so failures reach the same callback as results. getDocumentById
 * and createLearningDocumentComment pick one of the typed methods by document type and have no
 * catch of their own, since each method they call has one.
 */
package com.velralin.beltevel.learning

import com.apollographql.apollo.api.Input
import com.velralin.networking.ResponseAndErrorHandler
import com.velralin.networking.ResponseType
import com.ralvinia.sputnik.CreateLearningTableCommentMutation
import com.ralvinia.sputnik.CreateMomentCommentMutation
import com.ralvinia.sputnik.CreateMomentMutation
import com.ralvinia.sputnik.CreateObservationCommentMutation
import com.ralvinia.sputnik.CreateStoryCommentMutation
import com.ralvinia.sputnik.GetChildMediaQuery
import com.ralvinia.sputnik.GetDocumentsByChildIdQuery
import com.ralvinia.sputnik.GetDocumentsQuery
import com.ralvinia.sputnik.GetLearningStoryByIdQuery
import com.ralvinia.sputnik.GetLearningTableByIdQuery
import com.ralvinia.sputnik.GetMomentByIdQuery
import com.ralvinia.sputnik.GetObservationByIdQuery
import com.ralvinia.sputnik.GetObservationByIdWithContentQuery
import com.ralvinia.sputnik.GetObservationsQuery
import com.ralvinia.sputnik.SendExportMutation
import com.ralvinia.sputnik.ToggleLikeMediaMutation
import com.ralvinia.sputnik.type.SortBy
import data.graphql.apollo.GraphClient
import model.PageInfo
import model.enums.EnumDocumentType

/**
 * Holds all learning queries and mutations in one place.
 */
class LearningDataManager : ILearningDataRequests {

    /**
     * Fetches one moment by id. The query is built inside the try, so a failure while it is
     * constructed, or one thrown synchronously by send, reaches the callback rather than the
     * caller.
     */
    override fun getMomentById(
        id: Int,
        returnType: ResponseType,
        callback: ((model: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        try {
            val query = GetMomentByIdQuery(id = id)
            GraphClient.send(query, returnType, callback)
        } catch (e: Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(callback)
        }
    }

    override fun getObservations(
        resultSize: Int?,
        sortingFields: Map<String, String>?,
        cursor: String?,
        returnType: ResponseType,
        callback: ((model: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        try {
            // Input.optional leaves a null resultSize out of the request instead of sending an
            // explicit null.
            val firstInput = Input.optional(resultSize)
            // Each map entry becomes one SortBy of its key and value, in the map's iteration
            // order. For example, mapOf("createdAt" to "DESC") yields a single SortBy("createdAt",
            // "DESC"). A null map gives a null list, which is then left out, while an empty map
            // gives an empty list that is still sent.
            val sortBys = sortingFields?.toList()?.map { (k, v) ->
                SortBy(Input.optional(k), Input.optional(v))
            }
            val sortByInput = Input.optional(sortBys)
            // The cursor is passed as after, and a null cursor omits that argument.
            val query = GetObservationsQuery(firstInput, sortByInput, after = Input.optional(cursor))
            GraphClient.send(query, returnType, callback)
        } catch (e: Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(callback)
        }
    }

    override fun getObservationById(
        observationId: Int,
        returnType: ResponseType,
        callback: ((model: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        try {
            val query = GetObservationByIdQuery(id = observationId)
            GraphClient.send(query, returnType, callback)
        } catch (e: Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(callback)
        }
    }

    /**
     * Works like getObservationById, differing only in the generated query class that is sent.
     */
    override fun getObservationByIdWithContent(
        observationId: Int,
        returnType: ResponseType,
        callback: ((model: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        try {
            val query = GetObservationByIdWithContentQuery(id = observationId)
            GraphClient.send(query, returnType, callback)
        } catch (e: Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(callback)
        }
    }

    override fun getDocuments(
        types: List<EnumDocumentType>?,
        childFkey: String?,
        onlyActive: Boolean,
        status: String?,
        resultSize: Int?,
        sortingFields: Map<String, String>?,
        cursor: String?,
        returnType: ResponseType,
        callback: ((model: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        try {
            val firstInput = Input.optional(resultSize)
            // Each enum is mapped to its documentType value, which is the form the queries take
            // for types. A null list stays null and is left out of the request.
            val mappedTypes =
                types?.map { it.documentType }
            val typeInput = Input.optional(mappedTypes)
            // childFkey decides which query runs. Without it, the general documents query is sent
            // and onlyActive is not used. With it, the child-specific query is sent and also
            // carries onlyActive.
            if (childFkey == null) {
                val query = GetDocumentsQuery(
                    firstPages = firstInput,
                    types = typeInput,
                    after = Input.optional(cursor)
                )
                GraphClient.send(query, returnType, callback)
            } else {
                val active = Input.optional(onlyActive)
                val query = GetDocumentsByChildIdQuery(
                    childFkey = childFkey,
                    onlyActive = active,
                    firstPages = firstInput,
                    types = typeInput,
                    after = Input.optional(cursor)
                )
                GraphClient.send(query, returnType, callback)
            }

        } catch (e: Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(callback)
        }
    }

    override fun getDocumentById(
        type: EnumDocumentType,
        id: Int,
        returnType: ResponseType,
        callback: ((model: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        // Dispatches on type to the matching typed getter, handing over id unchanged. Any other
        // enum value falls to else, so nothing is sent and the callback is never invoked.
        when (type) {
            EnumDocumentType.LEARNING_STORY -> getStoryById(id, returnType, callback)
            EnumDocumentType.MOMENT -> getMomentById(id, returnType, callback)
            EnumDocumentType.OBSERVATION -> getObservationById(id, returnType, callback)
            EnumDocumentType.LEARNING_TABLE -> getLearningTableById(id, returnType, callback)
            else -> null
        }
    }

    /**
     * typeId is sent as the story query's id. Its error handling is the same as in the other
     * single-item getters.
     */
    override fun getStoryById(
        typeId: Int,
        returnType: ResponseType,
        callback: ((model: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        try {
            val query = GetLearningStoryByIdQuery(id = typeId)
            GraphClient.send(query, returnType, callback)
        } catch (e: Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(callback)
        }
    }

    override fun getLearningTableById(
        typeId: Int,
        returnType: ResponseType,
        callback: ((model: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        try {
            val query = GetLearningTableByIdQuery(id = typeId)
            GraphClient.send(query, returnType, callback)
        } catch (e: Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(callback)
        }
    }

    override fun createMoment(
        serviceFkey: String,
        caption: String,
        location: String?,
        mediaIds: List<Int>,
        childFkeys: List<String>,
        feelingIds: List<Int>?,
        returnType: ResponseType,
        callback: ((model: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        try {
            // A null feelingIds is left out of the request. caption is a non-null parameter, so
            // its Input is always present.
            val feelings = Input.optional(feelingIds)
            val captionInput = Input.optional(caption)
            // Arguments are positional, and childFkeys comes before mediaIds here, unlike this
            // method's own parameter order. Both lists are non-null, so swapping them would still
            // compile. A null location leaves it out of the request.
            val mutation = CreateMomentMutation(serviceFkey, captionInput, Input.optional(location), childFkeys, mediaIds,feelings)
            GraphClient.create(mutation, returnType, callback)
        } catch (e: Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(callback)
        }
    }

    override fun createComment(
        observationId: Int,
        comment: String,
        returnType: ResponseType,
        callback: ((model: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        try {
            // The observation id and the comment text are passed positionally, with the id first,
            // which matches this method's parameter order.
            val mutation = CreateObservationCommentMutation(observationId, comment)
            GraphClient.create(mutation, returnType, callback)
        } catch (e: Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(callback)
        }
    }

    override fun createCommentForMoment(
        momentId: Int,
        comment: String,
        returnType: ResponseType,
        callback: ((model: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        try {
            val mutation = CreateMomentCommentMutation(momentId, comment)
            GraphClient.create(mutation, returnType, callback)
        } catch (e: Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(callback)
        }
    }

    /**
     * The story and learning-table comment methods follow the same pattern as the moment and
     * observation ones, each bound to its own mutation class.
     */
    override fun createStoryComment(
        typeId: Int,
        comment: String,
        returnType: ResponseType,
        callback: ((model: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        try {
            val mutation = CreateStoryCommentMutation(typeId, comment)
            GraphClient.create(mutation, returnType, callback)
        } catch (e: Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(callback)
        }
    }

    override fun createLearningTableComment(
        typeId: Int,
        comment: String,
        returnType: ResponseType,
        callback: ((model: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        try {
            val mutation = CreateLearningTableCommentMutation(typeId, comment)
            GraphClient.create(mutation, returnType, callback)
        } catch (e: Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(callback)
        }
    }

    override fun createLearningDocumentComment(
        type: EnumDocumentType,
        documentId: Int,
        comment: String,
        returnType: ResponseType,
        callback: ((model: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        // Routes by type to one of the four comment methods, with documentId used as their id.
        // Types not listed fall to else, so no request is made and the callback is not called.
        when (type) {
            EnumDocumentType.LEARNING_STORY -> createStoryComment(
                documentId,
                comment,
                returnType,
                callback
            )
            EnumDocumentType.MOMENT -> createCommentForMoment(
                documentId,
                comment,
                returnType,
                callback
            )
            EnumDocumentType.OBSERVATION -> createComment(
                documentId,
                comment,
                returnType,
                callback
            )
            EnumDocumentType.LEARNING_TABLE -> createLearningTableComment(
                documentId,
                comment,
                returnType,
                callback
            )
            else -> null
        }
    }

    override fun getChildMedia(
        childFkey: String,
        likedOnly: Boolean,
        first: Int,
        cursor: String?,
        returnType: ResponseType,
        callback: ((model: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        try {
            // Only cursor is wrapped as optional. childFkey, likedOnly and first are always sent
            // as given, so the caller supplies a page size on every call, including later pages.
            val query = GetChildMediaQuery(childFkey, likedOnly, first, Input.optional(cursor))
            GraphClient.send(query,returnType,callback)
        } catch (e: java.lang.Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(callback)
        }
    }

    override fun sendExportForChild(
        fkey: String,
        returnType: ResponseType,
        callback: ((model: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        try {
            // Only the fkey goes into the export mutation, and it is dispatched through create
            // like the other writes.
            val mutation = SendExportMutation(fkey)
            GraphClient.create(mutation, returnType, callback)
        } catch (e: Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(callback)
        }
    }

    override fun toggleLikeMedia(
        id: Int,
        returnType: ResponseType,
        callback: ((model: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        try {
            // The mutation carries only the media id and no target state, so whether the result is
            // liked or unliked is not decided by anything passed here.
            val mutation = ToggleLikeMediaMutation(id)
            GraphClient.create(mutation, returnType, callback)
        } catch (e: java.lang.Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(callback)
        }
    }


}
