/*
 * Fetches attendance-verification data: each method builds one GraphQL query object and hands it,
 * with the caller's returnType and callback, to GraphClient.send. The class holds no state, so
 * calls can come in any order, and each result arrives only through the callback that call was
 * given. The two per-child methods differ from the others only in passing childFkey into their
 * query.
 */
package beltevel.attendanceverification

import com.velralin.networking.ResponseType
import com.ralvinia.sputnik.GetBulkAttendanceVerificationUrlForChildQuery
import com.ralvinia.sputnik.GetBulkAttendanceVerificationUrlsQuery
import com.ralvinia.sputnik.GetPendingAttendanceCountQuery
import com.ralvinia.sputnik.GetUnverifiedAttendancesUrlForChildQuery
import com.ralvinia.sputnik.GetUnverifiedAttendancesUrlsQuery

import data.graphql.apollo.GraphClient

import model.PageInfo

/**
 * Overrides cannot restate default values, so returnType still defaults to ResponseType.Object
 * from the interface when a caller leaves it out.
 */
class AttendanceVerificationDataManager : IAttendanceVerificationDataRequests {
    override fun getPendingAttendanceCount(
        returnType: ResponseType,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        GraphClient.send(GetPendingAttendanceCountQuery(), returnType, callback)
    }

    override fun getBulkAttendanceVerificationUrls(
        returnType: ResponseType,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        GraphClient.send(GetBulkAttendanceVerificationUrlsQuery(), returnType, callback)
    }

    override fun getUnverifiedAttendancesUrls(
        returnType: ResponseType,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        GraphClient.send(GetUnverifiedAttendancesUrlsQuery(), returnType, callback)
    }

    /**
     * childFkey is passed to the query unchecked, so an empty string is sent as is.
     */
    override fun getBulkAttendanceVerificationUrlForChild(
        childFkey: String,
        returnType: ResponseType,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        GraphClient.send(GetBulkAttendanceVerificationUrlForChildQuery(childFkey), returnType, callback)
    }

    override fun getUnverifiedAttendancesUrlForChild(
        childFkey: String,
        returnType: ResponseType,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        GraphClient.send(GetUnverifiedAttendancesUrlForChildQuery(childFkey), returnType, callback)
    }
}
