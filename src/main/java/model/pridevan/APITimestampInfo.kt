/*
 * Serializable holder for optional created and updated timestamp strings, both defaulting null.
 */
package model.pridevan

import kotlinx.serialization.Serializable

@Serializable
data class APITimestampInfo(
    val created: String? = null,
    val updated: String? = null
)
