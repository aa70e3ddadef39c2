/*
 * Error subclass for booking API failures, exposing the given message.
 */
package com.ralvinia.home.model.errors

import androidx.annotation.Keep

@Keep
class BookingApiError(
    override val message: String?
) : Error(message)
