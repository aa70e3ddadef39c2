/*
 * Turns SputnikClient's callback for one service's financial summary into a suspend call that
 * returns the ApiResponse unchanged.
 */
package com.ralvinia.home.repositories

import com.velralin.model.financial.FinancialSummary
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.sputnik.SputnikClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ServiceFinancesRepository {
    suspend fun getServiceFinances(serviceFkey: String): ApiResponse<FinancialSummary> {
        return suspendCoroutine { cont ->
            SputnikClient.getFinancialSummary(serviceFkey) {
                // The callback must fire exactly once, because resuming twice throws and never
                // resuming leaves the caller suspended.
                cont.resume(it)
            }
        }
    }
}
