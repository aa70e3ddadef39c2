/*
 * Holds the signed-in session state: an access token, a refresh cookie, and either user
 * credentials or stargate credentials with their contexts and a selected user reference. Every
 * write to accessToken also hands the new value to updateToken. accessTokenUserType decodes the
 * current token as a JWT on each read and maps it through hodorStrategy.
 */
package com.ralvinia.home.sputnik

import android.content.Context

import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velralin.IAuthenticationManager
import com.velralin.data.UserCredentials
import com.ralvinia.educator.utilities.images.glide.AuthenticatedMediaRequester
import com.ralvinia.home.common.graphics.IAuthenticatedMediaProvider
import com.ralvinia.home.common.security.hodorStrategy

import hodor.authentication.HodorStrategy

import model.stargate.ContextBody
import model.stargate.StargateCredentials

class AuthenticationManager(val applicationContext: Context): IAuthenticationManager, IAuthenticatedMediaProvider {

    override var accessToken = ""
        set(token) {
            field = token
            updateToken(token)
        }
    override var refreshCookie = ""
    override var userCredentials: UserCredentials? = null
    override var stargateContexts: List<ContextBody>? = null
    override var stargateCredentials: StargateCredentials? = null
    override var selectedUserRef: String? = null
    private var selectedContextId: Int? = null

    override fun getAuthenticatedMediaRequester(): AuthenticatedMediaRequester = AuthenticatedMediaRequester()

    override val accessTokenUserType: HodorStrategy?
        get() {
            return try {
                // An empty or whitespace-only token yields null without any decode attempt.
                if (accessToken.isNotEmpty() && !accessToken.isBlank()) {
                    JWT(accessToken).hodorStrategy()
                } else {
                    null
                }
            } catch (error: DecodeException) {
                FirebaseCrashlytics.getInstance().recordException(error)
                null
            }
        }

}
