/*
 * Runs reference-data lookups by building GraphQL queries and passing each one to GraphClient.send
 * with the caller's return type and callback. In getFeelings, an exception is caught and its
 * message is reported as an Error with a null result.
 */
package com.velralin.beltevel.reference

import com.apollographql.apollo.api.Input
import com.velralin.networking.ResponseAndErrorHandler
import com.velralin.networking.ResponseType
import com.ralvinia.sputnik.GetFeelingsQuery
import com.ralvinia.sputnik.GetReferenceDataQuery
import com.ralvinia.sputnik.type.ReferenceType
import data.graphql.apollo.GraphClient
import model.PageInfo

class ReferenceDataManager: IReferenceDataRequests {
    override fun getFeelings(returnType: ResponseType, callback: ((Any?, Error?, PageInfo?) -> Unit)?) {
        try {
            val query = GetFeelingsQuery()
            GraphClient.send(query, returnType, callback)
        } catch (e: Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(callback)
        }
    }

    override fun getReferenceData(
        types: List<ReferenceType?>,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        // With no try block here, an exception from building or sending the query goes to the
        // caller, not the callback.
        val query = GetReferenceDataQuery(Input.optional(types))
        GraphClient.send(query, returnType, callback)
    }
}
