package com.ralvinia.home.model.errors

import androidx.annotation.Keep

/**
 * message is non-null and also passed to Error, so getMessage() returns it.
 */
@Keep
class AttendanceVerificationApiError(
    override val message: String
) : Error(message)
