package com.ralvinia.home.model.errors

import androidx.annotation.Keep

/**
 * The message overrides Throwable's one and is passed to Error.
 */
@Keep
class LiveLessonApiError(
    override val message: String?
) : Error(message)
