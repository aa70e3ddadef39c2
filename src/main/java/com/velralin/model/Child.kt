package com.velralin.model

import kotlinx.serialization.Serializable

/**
 * A child of the parent or guardian. The office API knows a child by its numeric id and names
 * alone; the gateway by its fkey.
 */
@Serializable
data class Child(
    val id: Int? = null,
    var firstName: String? = null,
    var fullName: String? = null,
    val fkey: String = "",
    var lastName: String? = null,
    var image: String? = null,
    val dob: String? = null,
    val gender: String? = null,
    val status: String? = null,
    var services: List<Service>? = null,
    var service: Service? = null
) : java.io.Serializable {
    fun status(): EnumChildStatus? = EnumChildStatus.fromStatusString(status)
}
