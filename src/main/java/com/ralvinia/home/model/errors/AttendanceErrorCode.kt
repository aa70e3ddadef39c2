/*
 * Holds numeric attendance error codes as compile-time Int constants.
 */
package com.ralvinia.home.model.errors

import androidx.annotation.Keep

@Keep
object AttendanceErrorCode {
    const val UnauthorisedServiceAccess = 601
}
