/*
 * CCS percentage, null when missing, and a CWA validity flag that defaults to false.
 */
package model.pridevan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CCS(
    val percentage: Float? = null,
    @SerialName("is_cwa_valid")
    val isCWAValid: Boolean = false
)
