/*
 * Finds one of a ParentGuardian's children by fkey or by id, giving the first match or null.
 */
package com.ralvinia.home.model.mapper

import com.velralin.model.Child
import com.velralin.model.ParentGuardian

fun ParentGuardian.getChildByFkey(childFkey: String?): Child? = children.firstOrNull { it.fkey == childFkey }

fun ParentGuardian.getChildByID(childID: Int): Child? = children.firstOrNull { it.id == childID }
