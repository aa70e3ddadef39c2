/*
 * Holds a guest's postal address; every field defaults to null, so JSON missing any key still
 * decodes.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key is_updatable decodes into isUpdateble as an Int.
 */
@Serializable
data class HubGuestAddress (
    var address_line1:String?=null,
    var address_line2: String? = null,
    var country: String? = null,
    var suburb: String? = null,
    var state: String? = null,
    var postcode: String? = null,
    @SerialName("is_updatable")
    val isUpdateble: Int? = null,
)
