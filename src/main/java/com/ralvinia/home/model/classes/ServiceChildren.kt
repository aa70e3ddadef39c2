/*
 * Pairs one service with the list of children grouped under it.
 */
package com.ralvinia.home.model.classes

import com.velralin.model.Child
import com.velralin.model.Service

data class ServiceChildren(
    val service: Service,
    val children: List<Child>
)
