/*
 * Bundles a service, its children and whether EduComms is enabled for it.
 */
package com.ralvinia.home.model.classes.educomms

import com.velralin.model.Child
import com.velralin.model.Service

data class EduCommsServiceChildren(
    val service: Service,
    val children: List<Child>,
    val isEduCommsEnabled: Boolean
)
