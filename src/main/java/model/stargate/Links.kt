/*
 * Serializable holder for one optional finance support URL.
 */
package model.stargate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@kotlinx.serialization.Serializable
class Links {
    /**
     * Stays null when the JSON omits this key.
     */
    @SerialName("financeSupportUrl")
    var financeSupportUrl : String? = null
}
