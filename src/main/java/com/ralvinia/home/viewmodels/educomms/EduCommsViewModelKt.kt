/*
 * Converts a ServiceChildren into an EduCommsServiceChildren, keeping its service and children.
 * The flag is true only when the given list contains the service's key. A null list gives false.
 */
@file:JvmName("EduCommsViewModelKt")

package com.ralvinia.home.viewmodels.educomms

import com.ralvinia.home.model.classes.ServiceChildren
import com.ralvinia.home.model.classes.educomms.EduCommsServiceChildren

internal fun ServiceChildren.toEduCommsServiceChildren(serviceFKeysWithEduComms: List<String>?): EduCommsServiceChildren {
    val hasActiveEduComms = serviceFKeysWithEduComms?.contains(this.service.fkey) ?: false
    return EduCommsServiceChildren(
        this.service,
        this.children,
        hasActiveEduComms
    )
}
