/*
 * Maps a JWT's subject to a HodorStrategy, or yields null when the token has no subject.
 */
package com.ralvinia.home.common.security

import com.auth0.android.jwt.JWT
import hodor.authentication.HodorStrategy

fun JWT.hodorStrategy(): HodorStrategy? = subject?.let {
    HodorStrategy.getStrategyFromJWTSubject(it)
}
