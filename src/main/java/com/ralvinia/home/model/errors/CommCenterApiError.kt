/*
 * Error subclass for comm centre API failures, holding an optional message.
 */
package com.ralvinia.home.model.errors

import androidx.annotation.Keep

@Keep
class CommCenterApiError(
    override val message: String?
) : Error(message)
