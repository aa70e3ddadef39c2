/*
 * A kotlinx-serializable record of one parent or guardian, with their children, contact and
 * address fields.
 */
package com.velralin.model

import kotlinx.serialization.Serializable
import model.FullAddress
import model.stargate.Links

/**
 * Only fkey lacks a default, so decoding fails without it; userRef and links are var and can be
 * set after construction.
 */
@Serializable
data class ParentGuardian(
    val children: List<Child> = emptyList(),
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val fullName: String? = null,
    val image: String? = null,
    val phoneNo: String? = null,
    val crn: String? = null,
    val address: String? = null,
    val fullAddress: FullAddress? = null,
    val providerId: Int? = null,
    val fkey: String,
    var userRef: String? = null,
    var links: Links? = null
)
