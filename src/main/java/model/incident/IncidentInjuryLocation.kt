/*
 * Groups injury areas under a version string; absent fields decode to empty defaults.
 */
package model.incident

import kotlinx.serialization.Serializable

@Serializable
data class IncidentInjuryLocation(
    var version: String = "",
    var coordinates: List<IncidentInjuryArea> = emptyList()
)
