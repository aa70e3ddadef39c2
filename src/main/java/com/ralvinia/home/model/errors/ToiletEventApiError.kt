package com.ralvinia.home.model.errors

import androidx.annotation.Keep

/**
 * The message overrides Throwable.message and is forwarded to Error.
 */
@Keep
class ToiletEventApiError(
    override val message: String?
) : Error(message)
