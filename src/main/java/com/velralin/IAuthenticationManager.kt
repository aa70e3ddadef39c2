/*
 * Declares the writable session state a caller supplies (tokens, selected user, credentials and
 * stargate data) plus a read-only token user type.
 */
package com.velralin

import com.velralin.data.UserCredentials
import hodor.authentication.HodorStrategy
import model.stargate.ContextBody
import model.stargate.StargateCredentials

interface IAuthenticationManager {
    var accessToken: String
    var refreshCookie: String
    val accessTokenUserType: HodorStrategy?

    var selectedUserRef: String?
    var userCredentials: UserCredentials?

    var stargateContexts: List<ContextBody>?

    var stargateCredentials: StargateCredentials?
}
