/*
 * Runs each profile lookup by building a parameterless GraphQL query and passing it to
 * GraphClient.send with the caller's return type and callback. Results reach the caller only
 * through that callback. If building or sending the query throws, the exception's message is
 * wrapped in an Error and passed with a null result to the callback through
 * ResponseAndErrorHandler.
 */
package com.velralin.beltevel.profiles

import com.velralin.networking.ResponseAndErrorHandler
import com.velralin.networking.ResponseType
import com.ralvinia.sputnik.GetParentGuardianDetailsQuery
import com.ralvinia.sputnik.GetUserDetailsQuery
import data.graphql.apollo.GraphClient
import model.PageInfo

class ProfileDataManager: IProfileDetailsRequests {
    override fun getUserDetails(returnType: ResponseType, callback: ((Any?, Error?, PageInfo?) -> Unit)?) {
        try {
            val query = GetUserDetailsQuery()
            GraphClient.send(query, returnType, callback)
        } catch (e: Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(callback)
        }
    }

    override fun getParentGuardianDetails(returnType: ResponseType, callback: ((Any?, Error?, PageInfo?) -> Unit)?) {
        try {
            val query = GetParentGuardianDetailsQuery()
            GraphClient.send(query, returnType, callback)
        } catch (e: Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(callback)
        }
    }
}
