package com.ralvinia.home.model.errors

import androidx.annotation.Keep

/**
 * A non-null message is required and is forwarded to Error unchanged.
 */
@Keep
class DeleteEventApiError(
    override val message: String
) : Error(message)
