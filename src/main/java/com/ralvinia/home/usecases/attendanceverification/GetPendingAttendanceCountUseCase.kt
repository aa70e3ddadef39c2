/*
 * Fetches pending attendance counts as a map of string keys to counts, wrapped in an ApiResponse,
 * from the attendance verification repository.
 */
package com.ralvinia.home.usecases.attendanceverification

import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.repositories.AttendanceVerificationRepository

class GetPendingAttendanceCountUseCase(
	private val attendanceVerificationRepository: AttendanceVerificationRepository
) {

	/**
	 * Passes the repository result through.
	 */
	suspend fun execute(): ApiResponse<Map<String, Int>> {
		return attendanceVerificationRepository.getPendingAttendanceCount()
	}
}
