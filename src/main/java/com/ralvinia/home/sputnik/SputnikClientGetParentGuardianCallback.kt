/*
 * Turns the client's three-argument callback into a one-argument completion with a ParentGuardian
 * or null, reporting any error to Crashlytics first.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velralin.model.ParentGuardian
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.ProfileApiError
import model.PageInfo

internal class SputnikClientGetParentGuardianCallback(
    private val completion: (ParentGuardian?) -> Unit
) : (Any?, Error?, PageInfo?) -> Unit {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics.getInstance().recordException(ProfileApiError(it.message))
        }
        // Called exactly once per invoke; a missing or non-ParentGuardian result, as on error,
        // becomes null.
        completion(result as? ParentGuardian)
    }
}
