package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.UpdateEventApiError
import model.PageInfo

class NutritionEventUpdateCallback(private val completion: (Boolean) -> Unit) :
    Function3<Any?, Error?, PageInfo?, Unit> {

    override fun invoke(p1: Any?, p2: Error?, p3: PageInfo?) {
        // Success needs p1 to be exactly true and no error. A null or non-Boolean p1 counts as
        // failure.
        val hasSucceeded = p1 == true && p2 == null

        // handle error
        p2?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics.getInstance()
                .recordException(UpdateEventApiError(message = p2.message))
        }
        // Called exactly once per invocation whatever the outcome. p3 is ignored.
        completion.invoke(hasSucceeded)
    }
}
