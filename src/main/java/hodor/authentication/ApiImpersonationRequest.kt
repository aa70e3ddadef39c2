/*
 * Serializable request body with one string field, encoded under the key "subject".
 */
package hodor.authentication

import kotlinx.serialization.Serializable

@Serializable
data class ApiImpersonationRequest(val subject: String)
