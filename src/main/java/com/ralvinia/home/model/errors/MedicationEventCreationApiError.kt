/*
 * Error subclass for medication event creation failures; message may be null.
 */
package com.ralvinia.home.model.errors

import androidx.annotation.Keep

@Keep
class MedicationEventCreationApiError(
    override val message: String?
) : Error(message)
