/*
 * Error subclass for health API failures, exposing its nullable message.
 */
package com.ralvinia.home.model.errors

import androidx.annotation.Keep

@Keep
class HealthApiError(
    override val message: String?
) : Error(message)
