/*
 * Declares the requests for health events, health-event dates and incident records, whose results
 * come back through a callback taking (value, error, page info). The default values are set here,
 * and HealthDataManager's overrides take them from here.
 */
package com.velralin.beltevel.health

import com.velralin.networking.ResponseType
import data.graphql.apollo.GraphClient
import model.PageInfo

interface IHealthDataRequests {
    /**
     * resultSize defaults to GraphClient.defaultResultSize and returnType defaults to
     * ResponseType.Object. callback has no default, so callers must pass it, though they may pass
     * null.
     */
    fun getHealthEvents(
            childFkey: String?,
            startDate: String,
            endDate: String,
            category: List<String>? = null,
            resultSize: Int? =GraphClient.defaultResultSize,
            sortingFields: Map<String, String>? = null,
            cursor: String? = null,
            returnType: ResponseType = ResponseType.Object,
            callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )

    fun getHealthEventById(
            eventId: Int,
            returnType: ResponseType = ResponseType.Object,
            callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )

    /**
     * Unlike getHealthEvents, childFkey defaults to null here, and the caller does not choose the
     * categories.
     */
    fun getDatesWithHealthEvents(
            childFkey: String? = null,
            startDate: String,
            endDate: String,
            resultSize: Int? =GraphClient.defaultResultSize,
            sortingFields: Map<String, String>? = null,
            cursor: String? = null,
            returnType: ResponseType = ResponseType.Object,
            callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
    /**
     * The keys of sortingFields name fields and the values give their sort order, one entry for
     * each sort criterion.
     */
    fun getIncidentRecords(
        childFkey: String? = null,
        startDate: String,
        endDate: String,
        resultSize: Int? =GraphClient.defaultResultSize,
        sortingFields: Map<String, String>? = null,
        cursor: String? = null,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )

    fun getIncidentRecordById(
        eventId: Int,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
}
