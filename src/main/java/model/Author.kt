/*
 * Serializable author record whose fields all default to null, so any may be missing.
 */
package model

import kotlinx.serialization.Serializable

@Serializable
data class Author(
    val id: Int ?= null,
    val image: String ?= null,
    val name: String ?= null,
    val type: String ?= null
)
