/*
 * Copies names and image from another Child only when they are non-empty, and services only when
 * non-null. Blank or absent values on the source never overwrite this child's existing ones.
 */
package com.ralvinia.home.model.mapper

import com.velralin.model.Child

fun Child.setMissingFields(child: Child) {
    if (!child.firstName.isNullOrEmpty()) {
        this.firstName = child.firstName
    }
    if (!child.lastName.isNullOrEmpty()) {
        this.lastName = child.lastName
    }
    if (!child.fullName.isNullOrEmpty()) {
        this.fullName = child.fullName
    }
    if (!child.image.isNullOrEmpty()) {
        this.image = child.image
    }
    if (child.services != null) {
        this.services = child.services
    }
}
