/*
 * Error subclass for medication event update failures, carrying a message.
 */
package com.ralvinia.home.model.errors

import androidx.annotation.Keep

@Keep
class MedicationEventUpdateApiError(
    override val message: String?
) : Error(message)
