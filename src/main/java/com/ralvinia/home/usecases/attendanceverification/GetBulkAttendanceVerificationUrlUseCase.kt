/*
 * Passes a child's key to the attendance verification repository and returns its bulk verification
 * URL response unchanged.
 */
package com.ralvinia.home.usecases.attendanceverification

import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.repositories.AttendanceVerificationRepository

class GetBulkAttendanceVerificationUrlUseCase(
	private val attendanceVerificationRepository: AttendanceVerificationRepository
) {
	suspend fun execute(childFkey: String): ApiResponse<String> {

		return attendanceVerificationRepository.getBulkAttendanceVerificationUrlForChild(
			childFkey
		)
	}
}
