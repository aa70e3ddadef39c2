/*
 * Error subclass for learning content API failures, holding a message.
 */
package com.ralvinia.home.model.errors

import androidx.annotation.Keep

@Keep
class LearningContentApiError(
    override val message: String?
) : Error(message)
