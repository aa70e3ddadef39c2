/*
 * Holds one medication authorisation as a serializable record of media ids, expiry date,
 * administering frequency, whether medication is provided, the medicine and optional
 * administration details.
 */
package model.childevents

import com.ralvinia.sputnik.type.MedicationAuthAdministerFrequency
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any of the first five properties is missing, while the nullable ones default
 * to null; dates and times stay unparsed strings.
 */
@Serializable
data class MedicationAuthorisation(
    var mediaIds: List<Int>,
    var administerExpiryDate: String,
    var administerFrequency: MedicationAuthAdministerFrequency,
    var isMedicationProvided: Boolean,
    var medicine: Medicine,
    var lastAdministeredAt: String? = null,
    var childCanAdminister: Boolean? = null,
    var amountProvided: String? = null,
    var administerTimes: List<String>? = null,
    var administerDetails: String? = null
)
