/*
 * Exposes the health queries of IHealthDataRequests by handing every call to one
 * HealthDataManager. Each argument is passed through unchanged and in the same order. Nothing is
 * checked, transformed or cached here, so paging, sorting, the response shape and the callback's
 * result, error and PageInfo all come from that manager.
 */
package com.velralin

import com.velralin.beltevel.health.HealthDataManager
import com.velralin.beltevel.health.IHealthDataRequests
import com.velralin.networking.ResponseType
import model.PageInfo

internal class HealthNetworkClient : IHealthDataRequests {
    /**
     * Created once per client and reused by all five calls, so any state the manager keeps is
     * shared across them.
     */
    private val healthDataManager = HealthDataManager()

    /**
     * Dates are required, while child, category, page size, sort map and cursor may be null; nulls
     * are forwarded as they are rather than replaced with defaults.
     */
    override fun getHealthEvents(
        childFkey: String?,
        startDate: String,
        endDate: String,
        category: List<String>?,
        resultSize: Int?,
        sortingFields: Map<String, String>?,
        cursor: String?,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        healthDataManager.getHealthEvents(
            childFkey,
            startDate,
            endDate,
            category,
            resultSize,
            sortingFields,
            cursor,
            returnType,
            callback
        )
    }

    override fun getHealthEventById(
        eventId: Int,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        healthDataManager.getHealthEventById(eventId, returnType, callback)
    }

    /**
     * Same paging parameters as the event listing, but without a category filter.
     */
    override fun getIncidentRecords(
        childFkey: String?,
        startDate: String,
        endDate: String,
        resultSize: Int?,
        sortingFields: Map<String, String>?,
        cursor: String?,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        healthDataManager.getIncidentRecords(
            childFkey,
            startDate,
            endDate,
            resultSize,
            sortingFields,
            cursor,
            returnType,
            callback
        )
    }

    override fun getIncidentRecordById(
        eventId: Int,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        healthDataManager.getIncidentRecordById(eventId, returnType, callback)
    }

    /**
     * Takes the same arguments as the incident query and forwards them in the same order to the
     * manager's date lookup.
     */
    override fun getDatesWithHealthEvents(
        childFkey: String?,
        startDate: String,
        endDate: String,
        resultSize: Int?,
        sortingFields: Map<String, String>?,
        cursor: String?, returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        healthDataManager.getDatesWithHealthEvents(
            childFkey,
            startDate,
            endDate,
            resultSize,
            sortingFields,
            cursor,
            returnType,
            callback
        )
    }
}
