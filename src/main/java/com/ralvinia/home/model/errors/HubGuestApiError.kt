package com.ralvinia.home.model.errors

import androidx.annotation.Keep

/**
 * message cannot be null here; Error receives the same string.
 */
@Keep
class HubGuestApiError(
    override val message: String
) : Error(message)
