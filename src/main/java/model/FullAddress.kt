/*
 * Postal address whose parts are all optional, each null when its key is absent.
 */
package model

import kotlinx.serialization.Serializable

@Serializable
data class FullAddress(
    val line1: String? = null,
    val line2: String? = null,
    val suburb: String? = null,
    val state: String? = null,
    val postcode: String? = null,
    val country: String? = null
)
