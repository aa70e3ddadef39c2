/*
 * Wraps a financial summary result in ApiResponse after recording any error to Crashlytics as a
 * finance error, and page info is unused.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velralin.model.financial.FinancialSummary
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.FinanceApiError
import model.PageInfo

internal class FinancialSummaryCallback(
    private val completion: (ApiResponse<FinancialSummary>) -> Unit
) : Function3<Any?, Error?, PageInfo?, Unit> {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics
                .getInstance()
                .recordException(FinanceApiError(it.message))
        }

        // Success depends only on the result's type. A summary that comes with an error still
        // succeeds, and a missing summary with no error gives ApiResponse.Error(null).
        val data = result as? FinancialSummary
        if (data != null) {
            completion(ApiResponse.Success(data))
        } else {
            completion(ApiResponse.Error(error))
        }
    }


}
