/*
 * Answers whether a user holds the parent or guardian role, matched exactly and case-sensitively.
 */
package com.ralvinia.home.sputnik.presenters

import com.velralin.model.User

class UserPresenter(private val user: User) {

    fun isParentGuardian(): Boolean {
        return user.roles.any { role: String ->
            role == "parent" || role == "guardian"
        }
    }
}
