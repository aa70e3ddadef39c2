/*
 * Builds a GetUnverifiedAttendancesUrlUseCase from the Koin scope with the attendance verification
 * repository.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.AttendanceVerificationRepository
import com.ralvinia.home.usecases.attendanceverification.GetUnverifiedAttendancesUrlUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * If the scope has no AttendanceVerificationRepository definition, Koin's get throws while this
 * lambda runs.
 */
internal val getUnverifiedAttendancesUrlUseCaseFactory: Scope.(ParametersHolder) -> GetUnverifiedAttendancesUrlUseCase =
    {
        GetUnverifiedAttendancesUrlUseCase(
            get<AttendanceVerificationRepository>(),
        )
    }
