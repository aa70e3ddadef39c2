/*
 * Builds a RefreshAuthTokenWithCookie instance from the Koin scope with the user repository.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.UserRepository
import com.ralvinia.home.usecases.RefreshAuthTokenWithCookie
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores the ParametersHolder argument entirely.
 */
internal val refreshAuthTokenWithCookieFactory: Scope.(ParametersHolder) -> RefreshAuthTokenWithCookie = {
    RefreshAuthTokenWithCookie(
        get<UserRepository>()
    )
}
