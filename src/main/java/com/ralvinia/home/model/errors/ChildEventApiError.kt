package com.ralvinia.home.model.errors

import androidx.annotation.Keep

/**
 * Overrides message as a non-nullable String; the same text goes to Error's constructor.
 */
@Keep
class ChildEventApiError(
    override val message: String
) : Error(message)
