package com.ralvinia.home.model.errors

import androidx.annotation.Keep

/**
 * Overrides message; the same text goes to Error's constructor.
 */
@Keep
class ChildEventApiError(
    override val message: String?
) : Error(message)
