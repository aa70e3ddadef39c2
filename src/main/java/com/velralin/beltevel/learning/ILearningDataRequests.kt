package com.velralin.beltevel.learning

import com.velralin.networking.ResponseType

import data.graphql.apollo.GraphClient

import model.PageInfo
import model.enums.EnumDocumentType

interface ILearningDataRequests {
    /**
     *
     * Get Observation data by id
     *
     * @param observationId ID of the observation
     * @param callback Execute callback when data is ready
     *
     * */
    fun getObservationById(observationId: Int,
                           returnType: ResponseType = ResponseType.Object,
                           callback: ((Any?, Error?, PageInfo?) -> Unit)?)

    /**
     *
     * Get Observation data with content (media) by id
     *
     * @param observationId ID of the observation
     * @param callback Execute callback when data is ready
     *
     * */
    fun getObservationByIdWithContent(observationId: Int,
                                      returnType: ResponseType = ResponseType.Object,
                                      callback: ((Any?, Error?, PageInfo?) -> Unit)?)

    /**
     *
     * Get Child Media data by filters
     *
     * @param childFkey Child for whom to fetch the media
     * @param likedOnly Whether to fetch only liked media
     * @param first Number of items to fetch
     * @param cursor Paging cursor
     * @param callback Execute callback when data is ready
     *
     */
    fun getChildMedia(childFkey: String,
                      likedOnly: Boolean,
                      first: Int = 50,
                      cursor: String? = null,
                      returnType: ResponseType = ResponseType.Object,
                      callback: ((Any?, Error?, PageInfo?) -> Unit)?)

    /**
     *
     * get all observations
     *
     * @param callback Execute callback when data is ready
     *
     */
    fun getObservations(resultSize: Int? = GraphClient.defaultResultSize,
                        sortingFields: Map<String, String>? = null,
                        cursor: String? = null,
                        returnType: ResponseType = ResponseType.Object,
                        callback: ((Any?, Error?, PageInfo?) -> Unit)?)

    /**
     *
     * create a comment based on the sent data
     *
     * @param observationId for the comment (number)
     * @param comment for the observation (text)
     * @param callback Execute callback when data is ready
     *
     */
    fun createComment(observationId: Int,
                      comment: String,
                      returnType: ResponseType = ResponseType.Object,
                      callback: ((Any?, Error?, PageInfo?) -> Unit)?)

    /**
     *
     * create a comment based on the sent data
     *
     * @param momentId for the comment (number)
     * @param comment for the moment (text)
     * @param callback Execute callback when data is ready
     *
     */
    fun createCommentForMoment(momentId: Int,
                               comment: String,
                               returnType: ResponseType = ResponseType.Object,
                               callback: ((Any?, Error?, PageInfo?) -> Unit)?)

    /**
     *
     * Create a comment on a story
     *
     * @param typeId id of parent document
     * @param comment text for the comment
     * @param callback Execute callback when data is ready
     *
     */
    fun createStoryComment(typeId: Int,
                           comment: String,
                           returnType: ResponseType = ResponseType.Object,
                           callback: ((Any?, Error?, PageInfo?) -> Unit)?)

    /**
     *
     * Create a comment on a learning table
     *
     * @param typeId id of parent document
     * @param comment text for the comment
     * @param callback Execute callback when data is ready
     *
     */
    fun createLearningTableComment(typeId: Int,
                                   comment: String,
                                   returnType: ResponseType = ResponseType.Object,
                                   callback: ((Any?, Error?, PageInfo?) -> Unit)?)

    /**
     *
     * Create a comment on a learning document
     *
     * @param type type of parent document
     * @param documentId id of parent document
     * @param comment text for the comment
     * @param callback Execute callback when data is ready
     *
     */
    fun createLearningDocumentComment(type: EnumDocumentType,
                                      documentId: Int,
                                      comment: String,
                                      returnType: ResponseType = ResponseType.Object,
                                      callback: ((Any?, Error?, PageInfo?) -> Unit)?)

    /**
     *
     * Return all the fields for a single moment
     *
     * @param id ID of the moment
     * @param callback Execute callback when data is ready
     *
     */
    fun getMomentById(id: Int,
                      returnType: ResponseType = ResponseType.Object,
                      callback: ((Any?, Error?, PageInfo?) -> Unit)?)

    /**
     *
     * Send an export for a child
     *
     * @param fkey ID of the child
     * @param callback Execute callback when data is ready
     *
     */
    fun sendExportForChild(fkey: String,
                           returnType: ResponseType = ResponseType.Object,
                           callback: ((Any?, Error?, PageInfo?) -> Unit)?)

    /**
     *
     * Toggle the like of a media item
     *
     * @param id of the media
     * @param callback Execute callback when data is ready
     *
     */
    fun toggleLikeMedia(id: Int,
                        returnType: ResponseType = ResponseType.Object,
                        callback: ((Any?, Error?, PageInfo?) -> Unit)?)

    /**
     *
     * Create a new moment
     *
     */
    fun createMoment(serviceFkey: String,
                     caption: String,
                     location: String? = null,
                     mediaIds: List<Int> = listOf(),
                     childFkeys: List<String>,
                     feelingIds: List<Int>? = null,
                     returnType: ResponseType = ResponseType.Object,
                     callback: ((Any?, Error?, PageInfo?) -> Unit)?)

    /**
     *
     * Get all story documents
     *
     */
    fun getDocuments(types: List<EnumDocumentType>? = null,
                     childFkey: String? = null,
                     onlyActive: Boolean = false,
                     status: String? = null,
                     resultSize: Int? = 200,
                     sortingFields: Map<String, String>? = null,
                     cursor: String? = null,
                     returnType: ResponseType = ResponseType.Object,
                     callback: ((Any?, Error?, PageInfo?) -> Unit)?)

    /**
     *
     * Get a specific story
     *
     */
    fun getStoryById(typeId: Int,
                     returnType: ResponseType = ResponseType.Object,
                     callback: ((Any?, Error?, PageInfo?) -> Unit)?)

    /**
     *
     * Get a specific learning table
     *
     */
    fun getLearningTableById(typeId: Int,
                             returnType: ResponseType = ResponseType.Object,
                             callback: ((Any?, Error?, PageInfo?) -> Unit)?)

    /**
     *
     * Get a specific learning document
     *
     */
    fun getDocumentById(type: EnumDocumentType,
                        id: Int,
                        returnType: ResponseType = ResponseType.Object,
                        callback: ((Any?, Error?, PageInfo?) -> Unit)?)
}
