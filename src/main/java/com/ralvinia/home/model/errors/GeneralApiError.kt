/*
 * Error subclass for API failures of no specific area, with message.
 */
package com.ralvinia.home.model.errors

import androidx.annotation.Keep

@Keep
class GeneralApiError(
    override val message: String?
) : Error(message)
