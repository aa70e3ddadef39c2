/*
 * Holds one incident's report fields as a mutable serializable record, mapping snake_case keys
 * such as incident_date to Kotlin properties so the whole form can be encoded or decoded in one
 * step.
 */
package model.incident

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization fills any key missing from the input with
 * it: empty text, empty lists, false flags and a null injuryLocation. Note that
 * childUnaccountedDetails is read from and written to the key child_taken_details.
 */
@Serializable
data class IncidentDetails(
    var location: String = "",
    @SerialName("incident_date")
    var incidentDate: String = "",
    @SerialName("incident_time")
    var incidentTime: String = "",
    @SerialName("activity_description")
    var activityDescription: String = "",
    @SerialName("injury_cause")
    var injuryCause: String = "",
    var symptoms: String = "",
    @SerialName("illness_traumas")
    var illnessTraumas: List<String> = emptyList(),
    @SerialName("action_taken")
    var actionTaken: String = "",
    @SerialName("prevention_steps")
    var preventionSteps: String = "",
    @SerialName("medical_attention_sought")
    var medicalAttentionSought: Boolean = false,
    @SerialName("medical_attention_sought_details")
    var medicalAttentionSoughtDetails: String = "",
    @SerialName("emergency_services_attended")
    var emergencyServicesAttended: Boolean = false,
    @SerialName("emergency_services_attended_details")
    var emergencyServicesAttendedDetails: String = "",
    @SerialName("child_missing_details")
    var childMissingDetails: String = "",
    @SerialName("child_taken_details")
    var childUnaccountedDetails: String = "",
    var notifications: List<IncidentNotification> = emptyList(),
    @SerialName("injury_location")
    var injuryLocation: IncidentInjuryLocation? = null,
    @SerialName("is_editable")
    var isEditable: Boolean = false,
)
