package com.ralvinia.home.model.errors

import androidx.annotation.Keep

/**
 * message is always non-null, and Error's constructor receives the same text.
 */
@Keep
class ProfileApiError(
    override val message: String
) : Error(message)
