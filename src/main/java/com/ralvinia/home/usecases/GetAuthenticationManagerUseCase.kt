/*
 * Returns the authentication manager held by SputnikClient, or null when it holds none.
 */
package com.ralvinia.home.usecases

import com.velralin.IAuthenticationManager
import com.ralvinia.home.sputnik.SputnikClient

class GetAuthenticationManagerUseCase {

    fun execute(): IAuthenticationManager? {
        return SputnikClient.authenticationManager
    }
}
