/*
 * Declares one hook for applying feature permissions from a given User.
 */
package com.ralvinia.home.helpers

import com.velralin.model.User

interface IFeaturePermissionRequired {
    fun applyFeaturePermissions(user: User)
}
