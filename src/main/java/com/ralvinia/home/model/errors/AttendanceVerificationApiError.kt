package com.ralvinia.home.model.errors

import androidx.annotation.Keep

/**
 * message is also passed to Error, so getMessage() returns it.
 */
@Keep
class AttendanceVerificationApiError(
    override val message: String?
) : Error(message)
