/*
 * Error subclass for event update API failures, exposing its message.
 */
package com.ralvinia.home.model.errors

import androidx.annotation.Keep

@Keep
class UpdateEventApiError(
    override val message: String?
) : Error(message)
