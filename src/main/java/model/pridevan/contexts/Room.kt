/*
 * Room record serialized under JSON keys id, name and display_name; missing name decodes as empty,
 * missing display_name as null.
 */
package model.pridevan.contexts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Room
(
    @SerialName("id")
    val roomId: Long,
    @SerialName("name")
    val roomName: String = "",
    @SerialName("display_name")
    var displayName: String? = null
)
