package com.velralin.model

import kotlinx.serialization.Serializable

/**
 * A Service model
 * @param fkey A service unique identifier (ServiceId)
 * @param name A service name
 * @param timezone A service's timezone code
 * @param phone A service phone number
 * @param image A service image url
 */
@Serializable
data class Service(
    val fkey: String,
    val name: String? = null,
    val timezone: String? = null,
    val phone: String? = null,
    val image: String? = null
) : java.io.Serializable {
    /**
     * Identity is fkey alone: services with the same fkey but a different name, timezone, phone or
     * image are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Service && (other.fkey == this.fkey)
    }

    override fun hashCode(): Int {
        return fkey.hashCode()
    }
}
