package com.ralvinia.home.model.errors

import androidx.annotation.Keep

/**
 * The non-null message overrides Throwable's nullable one and is passed to Error.
 */
@Keep
class LiveLessonApiError(
    override val message: String
) : Error(message)
