package com.ralvinia.home.model.errors

import androidx.annotation.Keep

/**
 * The message is forwarded to Error unchanged.
 */
@Keep
class DeleteEventApiError(
    override val message: String?
) : Error(message)
