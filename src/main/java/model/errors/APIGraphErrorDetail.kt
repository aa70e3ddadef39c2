/*
 * One serializable error entry; a missing message or path decodes to empty.
 */
package model.errors

import kotlinx.serialization.Serializable

@Serializable
data class APIGraphErrorDetail(
    val message: String = "",
    val path: List<String> = listOf(),
)
