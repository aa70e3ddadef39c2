/*
 * Builds GraphQL queries for a child's health events and incident records and passes each one to
 * GraphClient.send, together with the caller's ResponseType and callback. Every result reaches the
 * caller through that callback as (value, error, page info) and is never returned. The methods
 * other than getDatesWithHealthEvents catch exceptions thrown while building or sending a query
 * and report them through ResponseAndErrorHandler, so the caller gets the same callback shape as
 * for a network error. getDatesWithHealthEvents runs in a coroutine and changes the event list
 * into a list of dates before calling back.
 */
package com.velralin.beltevel.health

import com.apollographql.apollo.api.Input
import com.velralin.common.applicationDispatcher
import com.velralin.networking.ResponseAndErrorHandler
import com.velralin.networking.ResponseType
import com.ralvinia.sputnik.GetIncidentRecordsByIdQuery
import com.ralvinia.sputnik.GetIncidentRecordsQuery
import com.ralvinia.sputnik.HealthEventByIdQuery
import com.ralvinia.sputnik.HealthEventsQuery
import com.ralvinia.sputnik.type.HealthEventCategory
import com.ralvinia.sputnik.type.SortBy
import data.graphql.apollo.GraphClient
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import model.Event
import model.PageInfo

class HealthDataManager : IHealthDataRequests {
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
        try {
            // Each category string is turned into a HealthEventCategory with safeValueOf.
            val data = HealthEventsQuery(
                startDate = startDate,
                endDate = endDate,
                firstPages = Input.optional(resultSize),
                childFkey = Input.optional(childFkey),
                categories = Input.optional(
                    category?.map { category ->
                        HealthEventCategory.safeValueOf(
                            category
                        )
                    })
            )
            GraphClient.send(data, returnType, callback)
        } catch (e: Exception) {
            // A failure here calls back with a null value and an Error that holds only the
            // exception's message.
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(
                callback
            )
        }
    }

    override fun getHealthEventById(
        eventId: Int,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        try {
            val data = HealthEventByIdQuery(
                id = eventId
            )
            GraphClient.send(data, returnType, callback)

        } catch (e: java.lang.Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(
                callback
            )
        }
    }

    override fun getDatesWithHealthEvents(
        childFkey: String?,
        startDate: String,
        endDate: String,
        resultSize: Int?,
        sortingFields: Map<String, String>?,
        cursor: String?,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        // categories for example, if you wanted to enter other categories you could.
        val categories = listOf(
            "EATING",
            "SLEEP",
            "SUNSCREEN",
            "TOILET",
            "NAPPY_CHANGE"
        )


        // The query is built and sent in a coroutine on applicationDispatcher, so this method
        // returns at once and the callback runs later.
        GlobalScope.launch(applicationDispatcher) {
            val data = HealthEventsQuery(
                startDate = startDate,
                endDate = endDate,
                firstPages = Input.optional(resultSize),
                childFkey = Input.optional(childFkey),
                categories = Input.optional(categories.map<String, HealthEventCategory> { category ->
                    HealthEventCategory.safeValueOf(
                        category
                    )
                })
            )

            // The callback passed to send is wrapped here, so the dates are worked out before the
            // caller's callback runs.
            GraphClient.send(data, returnType) { value, error, pageInfo ->
                if (error == null) {
                    if (value is List<*>) {
                        // Elements that are not Event are dropped. groupBy keeps keys in the order
                        // they first appear, so events dated A, A, B give [A, B].
                        val result: List<String> =
                            value.filterIsInstance<Event>().groupBy { it.eventDate }.keys.toList()
                        // pageInfo is passed as null because the result is a list of dates, not a
                        // page of events.
                        callback?.invoke(result, error, null)
                    } else {
                        // A value that is not a list is passed on unchanged, with its pageInfo.
                        callback?.invoke(value, error, pageInfo)
                    }
                } else {
                    // On error the value and pageInfo from send are dropped, and only the error
                    // reaches the caller.
                    ResponseAndErrorHandler(returnType, null, error).handle(
                        callback
                    )
                }
            }
        }
    }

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
        try {
            val data = GetIncidentRecordsQuery(
                startDate = startDate,
                endDate = endDate,
                firstPages = Input.optional(resultSize),
                childFkey = Input.optional(childFkey),
                sortBy = Input.optional(sortingFields?.toList()?.map {
                    // Each map entry becomes one SortBy, with the key as field_ and the value as
                    // order. For example, "date" to "DESC" gives field_ "date" and order "DESC".
                    SortBy(
                        field_ = Input.optional(it.first),
                        order = Input.optional(it.second)
                    )
                })
            )
            GraphClient.send(data, returnType, callback)
        } catch (e: java.lang.Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(
                callback
            )
        }
    }

    override fun getIncidentRecordById(
        eventId: Int,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        try {
            val data = GetIncidentRecordsByIdQuery(
                id = eventId
            )
            GraphClient.send(data, returnType, callback)

        } catch (e: java.lang.Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(
                callback
            )
        }
    }
}
