/*
 * Error subclass for sleep event API failures, carrying an optional message.
 */
package com.ralvinia.home.model.errors

import androidx.annotation.Keep

@Keep
class SleepEventApiError(
    override val message: String?
) : Error(message)
