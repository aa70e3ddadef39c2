/*
 * Serializable body; type is written under "reset_type" and defaults to "email" when it is not
 * given.
 */
package hodor.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordRequest(
    val user: String,
    val strategies: List<String>,
    @SerialName("reset_type") val type: String = "email",
)
