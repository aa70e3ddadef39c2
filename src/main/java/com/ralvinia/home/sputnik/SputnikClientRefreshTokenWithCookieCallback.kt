/*
 * Completes with null on error, otherwise with the manager's access token; the result itself is
 * ignored.
 */
package com.ralvinia.home.sputnik

import com.velralin.IAuthenticationManager
import model.PageInfo

internal class SputnikClientRefreshTokenWithCookieCallback(
    private val completion: (String?) -> Unit,
    private val manager: IAuthenticationManager
) : (Any?, Error?, PageInfo?) -> Unit {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        error?.let {
            completion(null)
        } ?: run {
            // The token is read when the callback runs, so it reflects the manager's state at that
            // moment.
            completion(manager.accessToken)
        }
    }
}
