/*
 * Turns a nutrition event result into one Boolean and logs any error as a NutritionEventApiError
 * before calling the completion.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.NutritionEventApiError

internal class CreateNutritionEventCallback(private val completion: (Boolean) -> Unit): (Any?, Error?, model.PageInfo?) -> Unit {
    override fun invoke(result: Any?, error: Error?, page: model.PageInfo?) {
        // True only for a Boolean true with no error. For example, a true result paired with an
        // error gives false, and so does a null result.
        val success = result as? Boolean == true && error == null
        if (error != null) {
            sendAdditionalDataKeys(error)
            FirebaseCrashlytics.getInstance().recordException(NutritionEventApiError(error.message))
        }
        completion(success)
    }
}
