/*
 * Builds a GetPendingAttendanceCountUseCase from the Koin scope with the attendance verification
 * repository.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.AttendanceVerificationRepository
import com.ralvinia.home.usecases.attendanceverification.GetPendingAttendanceCountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Shares the AttendanceVerificationRepository type with the bulk and unverified attendance URL
 * factories.
 */
internal val getPendingAttendanceCountUseCaseFactory: Scope.(ParametersHolder) -> GetPendingAttendanceCountUseCase =
    {
        GetPendingAttendanceCountUseCase(
            get<AttendanceVerificationRepository>(),
        )
    }
