/*
 * Serializable holder for one required Medicine value that can be reassigned after construction.
 */
package model.childevents

import kotlinx.serialization.Serializable

@Serializable
data class MedicalDetail(
    var medicine: Medicine
)
