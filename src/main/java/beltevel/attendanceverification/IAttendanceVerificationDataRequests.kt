/*
 * Declares the attendance-verification requests that AttendanceVerificationDataManager implements.
 * Each one reports its outcome through a callback with an item, an error and page info instead of
 * returning a value, and every returnType defaults to ResponseType.Object.
 */
package beltevel.attendanceverification

import com.velralin.networking.ResponseType

import model.PageInfo

interface IAttendanceVerificationDataRequests {
    /**
     * callback has no default, so callers must pass it, or null, even when they leave out
     * returnType; since it is the last parameter, a trailing lambda works.
     */
    fun getBulkAttendanceVerificationUrlForChild(
        childFkey: String,
        returnType: ResponseType = ResponseType.Object,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    )

    fun getBulkAttendanceVerificationUrls(
        returnType: ResponseType = ResponseType.Object,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    )

    fun getPendingAttendanceCount(
        returnType: ResponseType = ResponseType.Object,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    )

    fun getUnverifiedAttendancesUrlForChild(
        childFkey: String,
        returnType: ResponseType = ResponseType.Object,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    )

    fun getUnverifiedAttendancesUrls(
        returnType: ResponseType = ResponseType.Object,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    )
}
