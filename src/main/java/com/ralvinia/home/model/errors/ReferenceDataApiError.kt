/*
 * Error subclass for reference data API failures; message may be null.
 */
package com.ralvinia.home.model.errors

import androidx.annotation.Keep

@Keep
class ReferenceDataApiError(
    override val message: String?
) : Error(message)
