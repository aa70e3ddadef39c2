/*
 * Carries the inputs for a medication authorisation: the captured image URI and its source, the
 * authorisation, and the child key.
 */
package com.ralvinia.home.usecases.health.medicationAuth

import android.net.Uri
import com.ralvinia.home.common.media.MediaSourceType
import model.childevents.MedicationAuthorisation

data class MedicationAuthServiceModel(
    val capturedMediaUri: Uri,
    val mediaSourceType: MediaSourceType,
    val medicationAuthorisation: MedicationAuthorisation,
    val childFkey: String
)
