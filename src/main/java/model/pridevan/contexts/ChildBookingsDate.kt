/*
 * Holds one date's child–center booking entries, which JSON supplies under the key "children".
 */
package model.pridevan.contexts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChildBookingsDate(

    val date: String = "",
    @SerialName("children")
    val childCenterBookings: List<ChildCenterBookings> = emptyList()
)
