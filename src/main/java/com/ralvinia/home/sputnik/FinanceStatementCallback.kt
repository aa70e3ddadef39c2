/*
 * Records any error to Crashlytics, then completes with the result as a finance statement, or with
 * null when no result came, and page info is unused.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.LearningApiError
import model.PageInfo
import model.financial.FinanceStatement

internal class FinanceStatementCallback(
    private val completion: (FinanceStatement?) -> Unit
): Function3<Any?, Error?, PageInfo?, Unit> {
    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics
                .getInstance()
                .recordException(LearningApiError(it.message))
        }

        // The null check on result alone picks the branch, so an error that comes with a non-null
        // result still completes with that result.
        result?.let {
            completion(result as FinanceStatement)
        } ?: run {
            completion(null)
        }
    }

}
