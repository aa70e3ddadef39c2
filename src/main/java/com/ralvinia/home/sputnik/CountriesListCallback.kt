/*
 * Passes a reference country list to completion after recording any error to Crashlytics, and the
 * two-argument signature carries no page info.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.ReferenceDataApiError
import model.reference.Country

internal class CountriesListCallback(
    private val completion: (List<Country>?) -> Unit
) : Function2<Any?, Error?, Unit> {
    override fun invoke(result: Any?, error: Error?) {
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics
                .getInstance()
                .recordException(ReferenceDataApiError(it.message))
        }
        // Any result that is not a list, including null, reaches completion as null.
        completion(result as? List<Country>)
    }
}
