/*
 * Declares what the login screen must display: a loading indicator, field errors given as string
 * resource IDs, general errors, a selectable profile context list, success outcomes and
 * account-manager registration, which assumes an existing account unless told otherwise.
 */
package com.ralvinia.home.features.initial.login

import model.stargate.ContextBody

interface ILoginView {
    fun toggleLoadingProgressBar(show: Boolean)

    fun showUserIdPrompt()

    fun showUsernameErrorMessage(resID: Int)

    fun showPasswordErrorMessage(resID: Int)

    fun showError(error: Error?)

    fun showProfileContexts(contextList: List<ContextBody>?)

    fun onAuthContextSuccessful(userRef: String)

    fun onAuthenticateSuccessful()

    fun showHomeActivity()

    fun setUpNewUserInAccountManager(userRef: String?, isNewAccount: Boolean = false)
}
