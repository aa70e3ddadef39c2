/*
 * Error subclass for learning API failures, carrying an optional message.
 */
package com.ralvinia.home.model.errors

import androidx.annotation.Keep

@Keep
class LearningApiError(
    override val message: String?
) : Error(message)
