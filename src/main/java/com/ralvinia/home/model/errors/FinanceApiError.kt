/*
 * Error subclass for finance API failures; message may be null.
 */
package com.ralvinia.home.model.errors

import androidx.annotation.Keep

@Keep
class FinanceApiError(
    override val message: String?
) : Error(message)
