/*
 * Declares the callbacks a logout flow uses to show its outcome.
 */
package com.ralvinia.home.features.account.settings

interface ILogoutView {
    fun showLoginScreen()

    fun showLogoutFailedDialog(completion: (Boolean) -> (Unit))
}
