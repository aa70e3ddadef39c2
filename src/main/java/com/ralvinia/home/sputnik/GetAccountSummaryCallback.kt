/*
 * Delivers an AccountSummary result to the completion, recording any error to Crashlytics as a
 * FinanceApiError first. The error itself is not forwarded.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.FinanceApiError
import model.financial.AccountSummary

internal class GetAccountSummaryCallback(private val completion: (AccountSummary?) -> Unit): (Any?, Error?, model.PageInfo?) -> Unit {
    override fun invoke(result: Any?, error: Error?, page: model.PageInfo?) {
        if (error != null) {
            sendAdditionalDataKeys(error)
            FirebaseCrashlytics.getInstance().recordException(FinanceApiError(error.message))
        }
        // Null reaches the completion when the result is missing or not an AccountSummary. Callers
        // therefore see a failure only as null.
        completion(result as? model.financial.AccountSummary)
    }
}
