/*
 * Lets a component expose its authenticated media requester; updateToken forwards a new token to
 * that requester.
 */
package com.ralvinia.home.common.graphics

import com.ralvinia.educator.utilities.images.glide.AuthenticatedMediaRequester

interface IAuthenticatedMediaProvider {
    fun getAuthenticatedMediaRequester(): AuthenticatedMediaRequester
    fun updateToken(token: String) {
        getAuthenticatedMediaRequester().setToken(token)
    }
}
