/*
 * Forwards attendance verification requests unchanged to a single
 * AttendanceVerificationDataManager owned by each client instance. These cover the pending count,
 * the bulk and unverified URLs, and per-child versions of both URL requests. Every method returns
 * nothing and reports its result, error and page info only through the nullable callback.
 */
package sputnik

import com.velralin.networking.ResponseType

import beltevel.attendanceverification.AttendanceVerificationDataManager
import beltevel.attendanceverification.IAttendanceVerificationDataRequests

import model.PageInfo

class AttendanceVerificationClient : IAttendanceVerificationDataRequests {

    /**
     * Created with no arguments when the client is constructed, so each client has its own
     * manager.
     */
    private val attendanceVerificationDataManager = AttendanceVerificationDataManager()
    override fun getPendingAttendanceCount(returnType: ResponseType, callback: ((Any?, Error?, PageInfo?) -> Unit)?) {
        attendanceVerificationDataManager.getPendingAttendanceCount(returnType, callback)
    }

    override fun getBulkAttendanceVerificationUrls(returnType: ResponseType, callback: ((Any?, Error?, PageInfo?) -> Unit)?) {
        attendanceVerificationDataManager.getBulkAttendanceVerificationUrls(returnType, callback)
    }

    override fun getUnverifiedAttendancesUrls(returnType: ResponseType, callback: ((Any?, Error?, PageInfo?) -> Unit)?) {
        attendanceVerificationDataManager.getUnverifiedAttendancesUrls(returnType, callback)
    }

    /**
     * Same request as getBulkAttendanceVerificationUrls, narrowed by childFkey to one child;
     * getUnverifiedAttendancesUrlForChild does the same for the unverified URLs.
     */
    override fun getBulkAttendanceVerificationUrlForChild(
        childFkey: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        attendanceVerificationDataManager.getBulkAttendanceVerificationUrlForChild(childFkey, returnType, callback)
    }

    override fun getUnverifiedAttendancesUrlForChild(
        childFkey: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        attendanceVerificationDataManager.getUnverifiedAttendancesUrlForChild(childFkey, returnType, callback)
    }
}
