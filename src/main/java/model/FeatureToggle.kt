package model

import kotlinx.serialization.Serializable

/**
 * A feature of a service; an assignment of "1" turns it on.
 */
@Serializable
data class FeatureToggle(
    val category: String? = null,
    val subcategory: String? = null,
    val assignment: String? = null
)
