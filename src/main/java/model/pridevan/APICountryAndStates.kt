/*
 * Serializable pairing of one country with a list of APIState entries.
 */
package model.pridevan

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so both must be present when deserializing.
 */
@Serializable
data class APICountryAndStates(
    val country: APICountry,
    val states: List<APIState>
)
