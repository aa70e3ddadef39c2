/*
 * Error subclass for attendance API failures; its nullable message is kept.
 */
package com.ralvinia.home.model.errors

import androidx.annotation.Keep

@Keep
class AttendanceApiError(
    override val message: String?
) : Error(message)
