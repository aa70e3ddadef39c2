/*
 * Wraps three SputnikClient attendance requests as suspend functions: a pending count keyed by
 * string and two per-child verification URLs, each returning the client's ApiResponse unchanged.
 */
package com.ralvinia.home.repositories

import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.sputnik.SputnikClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AttendanceVerificationRepository {

    suspend fun getPendingAttendanceCount() = suspendCoroutine<ApiResponse<Map<String, Int>>> { continuation ->
        SputnikClient.getPendingAttendanceCount {
            // The coroutine stays suspended until this callback runs, and suspendCoroutine does
            // not react to cancellation meanwhile.
            continuation.resume(it)
        }
    }

    suspend fun getBulkAttendanceVerificationUrlForChild(childFkey: String) = suspendCoroutine<ApiResponse<String>> { continuation ->
        SputnikClient.getBulkAttendanceVerificationUrlForChild(childFkey){
            continuation.resume(it)
        }
    }

    suspend fun getUnverifiedAttendancesUrlForChild(childFkey: String) = suspendCoroutine<ApiResponse<String>> { continuation ->
        SputnikClient.getUnverifiedAttendancesUrlForChild(childFkey){
            continuation.resume(it)
        }
    }
}
