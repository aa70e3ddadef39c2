/*
 * Adapts the client callback into a completion taking a User and an Errors value, reporting any
 * raw error to Crashlytics first.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velralin.model.User
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.ProfileApiError
import com.ralvinia.home.network.errors.ErrorUtilities
import com.ralvinia.home.network.errors.Errors
import model.PageInfo

internal class SputnikClientGetUserCallback(
    private val completion: (User?, Errors?) -> Unit
) : (Any?, Error?, PageInfo?) -> Unit {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics.getInstance().recordException(ProfileApiError(it.message))
        }
        // Runs once per invoke; ErrorUtilities.getError receives the raw error, null included, and
        // its return is forwarded unchanged.
        completion(result as? User, ErrorUtilities.getError(error))
    }
}
