/*
 * Wraps a refresh token; toString returns the token alone, and domain is a fixed string.
 */
package com.ralvinia.home.features.shared.webview

data class RefreshCookie(
    private val token: String
) {
    val domain = "https://auth.example"

    override fun toString(): String {
        return this.token
    }
}
