/*
 * Pairs a service, read and written under the JSON key "center", with an admin post under
 * "newsfeed_post".
 */
package model.pridevan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.pridevan.contexts.Service

@Serializable
data class ServiceAdminPost(
    @SerialName("center")
    val service: Service,
    @SerialName("newsfeed_post")
    val postSummary: AdminPost
)
