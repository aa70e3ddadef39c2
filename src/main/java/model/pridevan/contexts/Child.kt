/*
 * Serializable child record whose JSON keys differ from its property names.
 */
package model.pridevan.contexts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Child(
    @SerialName("id")
    val childId: Long,
    @SerialName("first_name")
    val firstName: String = "",
    @SerialName("full_name")
    val fullName: String = "",
)
