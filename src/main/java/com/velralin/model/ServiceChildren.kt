/*
 * Serializable pairing of one Service with its list of Child entries.
 */
package com.velralin.model

import kotlinx.serialization.Serializable

@Serializable
data class ServiceChildren(
    val service: Service,
    val children: List<Child>
)
