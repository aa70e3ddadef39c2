package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.UpdateEventApiError
import model.PageInfo

class NutritionEventUpdateCallback(private val completion: (Boolean) -> Unit) :
    Function3<Any?, Error?, PageInfo?, Unit> {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        // Success needs result to be exactly true and no error. A null or non-Boolean result counts as
        // failure.
        val hasSucceeded = result == true && error == null

        // handle error
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics.getInstance()
                .recordException(UpdateEventApiError(message = error.message))
        }
        // Called exactly once per invocation whatever the outcome. pageInfo is ignored.
        completion.invoke(hasSucceeded)
    }
}
