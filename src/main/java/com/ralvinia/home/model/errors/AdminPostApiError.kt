/*
 * Error subclass for admin post API failures, carrying an optional message.
 */
package com.ralvinia.home.model.errors

import androidx.annotation.Keep

@Keep
class AdminPostApiError(
    override val message: String?
) : Error(message)
