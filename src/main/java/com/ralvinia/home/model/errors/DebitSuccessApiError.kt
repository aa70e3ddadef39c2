/*
 * Error subclass for debit API failures, carrying an optional message.
 */
package com.ralvinia.home.model.errors

import androidx.annotation.Keep

@Keep
class DebitSuccessApiError(
    override val message: String?
) : Error(message)
