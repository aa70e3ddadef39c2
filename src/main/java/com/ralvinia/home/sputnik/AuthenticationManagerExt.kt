/*
 * These helpers classify and clear an AuthenticationManager's session, and they delegate account
 * data to an AccountAuthenticator built from applicationContext on each call.
 */
package com.ralvinia.home.sputnik

import com.ralvinia.home.network.account.AccountAuthenticator

import hodor.authentication.HodorStrategy

fun AuthenticationManager.isHodorUser(): Boolean = accessToken.isNotBlank() && userCredentials != null

fun AuthenticationManager.isStargateUser(): Boolean = accessToken.isNotBlank() && stargateCredentials != null

val AuthenticationManager.isSuperAdmin: Boolean get() = isHodorUser() && accessTokenUserType == HodorStrategy.SuperAdmin

fun AuthenticationManager.getAccountDetails(): Triple<String, String, String>? =
    AccountAuthenticator(applicationContext).getAccountDetails()

fun AuthenticationManager.setUserData(userRef: String) {
    AccountAuthenticator(applicationContext).setUserData(userRef)
}

fun AuthenticationManager.isAuthenticated(): Boolean {
    // A stargate session counts as authenticated only once a user reference is selected; other
    // sessions need just a non-blank token.
    return if (stargateCredentials != null) {
        selectedUserRef != null && accessToken.isNotBlank()
    } else {
        accessToken.isNotBlank()
    }
}

fun AuthenticationManager.reset() {
    // This goes through the setter, so updateToken also receives the empty token; the private
    // selectedContextId is not touched.
    accessToken = ""
    refreshCookie = ""
    userCredentials = null
    stargateContexts = null
    stargateCredentials = null
    selectedUserRef = null
}
