/*
 * Lazily creates one shared KeyStoreUtil on the first getInstance call and returns that same
 * instance afterwards.
 */
package com.ralvinia.home.common.security

object KeyStoreHelper {

    private var keyStoreUtil: KeyStoreUtil? = null

    fun getInstance(): KeyStoreUtil {

        if (keyStoreUtil == null) {
            keyStoreUtil = KeyStoreUtil()
        }

        return keyStoreUtil!!
    }
}
