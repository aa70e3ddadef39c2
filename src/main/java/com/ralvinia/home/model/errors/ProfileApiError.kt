package com.ralvinia.home.model.errors

import androidx.annotation.Keep

/**
 * Error's constructor receives the same text.
 */
@Keep
class ProfileApiError(
    override val message: String?
) : Error(message)
