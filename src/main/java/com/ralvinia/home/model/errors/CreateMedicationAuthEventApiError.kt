/*
 * Error subclass for medication authorisation event creation failures, with message.
 */
package com.ralvinia.home.model.errors

import androidx.annotation.Keep

@Keep
class CreateMedicationAuthEventApiError(
    override val message: String?
) : Error(message)
