/*
 * Implements ILearningDataRequests as a pass-through to a single LearningDataManager. Every
 * override calls the same-named manager method with its arguments unchanged and in the same order,
 * and returns nothing itself. Reads cover documents, stories, learning tables, moments, child
 * media and observations; writes cover comments, moments, likes and a child export. Results,
 * errors and paging info reach the caller only through the optional callback handed to the
 * manager.
 */
package com.velralin

import com.velralin.beltevel.learning.ILearningDataRequests
import com.velralin.beltevel.learning.LearningDataManager
import com.velralin.networking.ResponseType
import model.PageInfo
import model.enums.EnumDocumentType

internal class LearningNetworkClient : ILearningDataRequests {
    /**
     * One manager per client instance, built eagerly with no arguments and shared by every call
     * below.
     */
    private val learningDataManager = LearningDataManager()

    /**
     * The document type list and status may be null and are forwarded as null, while onlyActive is
     * always passed explicitly; filtering and paging behaviour belong to the manager.
     */
    override fun getDocuments(
        types: List<EnumDocumentType>?,
        childFkey: String?,
        onlyActive: Boolean,
        status: String?,
        resultSize: Int?,
        sortingFields: Map<String, String>?,
        cursor: String?,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        learningDataManager.getDocuments(
            types,
            childFkey,
            onlyActive,
            status,
            resultSize,
            sortingFields,
            cursor,
            returnType,
            callback
        )
    }

    /**
     * Unlike the story and table lookups, a document lookup needs its EnumDocumentType as well as
     * the numeric id.
     */
    override fun getDocumentById(
        type: EnumDocumentType,
        id: Int,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        learningDataManager.getDocumentById(type, id, returnType, callback)
    }

    override fun getStoryById(
        typeId: Int,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        learningDataManager.getStoryById(typeId, returnType, callback)
    }

    /**
     * Story, learning-table, document, observation and moment comments each go to their own
     * manager method. Pick the one matching the target's kind, since the ids are plain ints with
     * nothing here to tell them apart.
     */
    override fun createStoryComment(
        typeId: Int,
        comment: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        learningDataManager.createStoryComment(typeId, comment, returnType, callback)
    }

    override fun createLearningDocumentComment(
        type: EnumDocumentType,
        documentId: Int,
        comment: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        learningDataManager.createLearningDocumentComment(
            type,
            documentId,
            comment,
            returnType,
            callback
        )
    }

    override fun getLearningTableById(
        typeId: Int,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        learningDataManager.getLearningTableById(typeId, returnType, callback)
    }

    override fun createLearningTableComment(
        typeId: Int,
        comment: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        learningDataManager.createLearningTableComment(typeId, comment, returnType, callback)
    }

    override fun createComment(
        observationId: Int,
        comment: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        learningDataManager.createComment(observationId, comment, returnType, callback)
    }

    override fun createCommentForMoment(
        momentId: Int,
        comment: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        learningDataManager.createCommentForMoment(momentId, comment, returnType, callback)
    }

    /**
     * Only location and feelingIds may be null. Media ids and child keys are required lists, and
     * an empty list is forwarded as is without a check.
     */
    override fun createMoment(
        serviceFkey: String,
        caption: String,
        location: String?,
        mediaIds: List<Int>,
        childFkeys: List<String>,
        feelingIds: List<Int>?,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        learningDataManager.createMoment(
            serviceFkey,
            caption, location,
            mediaIds,
            childFkeys,
            feelingIds,
            returnType,
            callback
        )
    }

    override fun getMomentById(
        id: Int,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        learningDataManager.getMomentById(id, returnType, callback)
    }

    /**
     * Pages by a required first count plus an optional cursor, unlike the other listings, which
     * take a nullable resultSize and a sort map.
     */
    override fun getChildMedia(
        childFkey: String,
        likedOnly: Boolean,
        first: Int,
        cursor: String?,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        learningDataManager.getChildMedia(childFkey, likedOnly, first, cursor, returnType, callback)
    }

    override fun sendExportForChild(
        fkey: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        learningDataManager.sendExportForChild(fkey, returnType, callback)
    }

    /**
     * Takes no child key or date range, so paging and sorting are the only inputs.
     */
    override fun getObservations(
        resultSize: Int?,
        sortingFields: Map<String, String>?,
        cursor: String?,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        learningDataManager.getObservations(resultSize, sortingFields, cursor, returnType, callback)
    }

    override fun getObservationById(
        observationId: Int,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        learningDataManager.getObservationById(observationId, returnType, callback)
    }

    /**
     * Takes the same id as getObservationById but is routed to the manager's separate with-content
     * request.
     */
    override fun getObservationByIdWithContent(
        observationId: Int,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        learningDataManager.getObservationByIdWithContent(observationId, returnType, callback)
    }

    /**
     * Takes only a media id and no desired state, so the resulting like state depends on the
     * manager's toggle.
     */
    override fun toggleLikeMedia(
        id: Int,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        learningDataManager.toggleLikeMedia(id, returnType, callback)
    }
}
