package com.ralvinia.home.model.errors

import androidx.annotation.Keep

/**
 * Error receives the same message.
 */
@Keep
class HubGuestApiError(
    override val message: String?
) : Error(message)
