/*
 * Turns three callback-based SputnikClient account calls (the summary, a pay-now URL and a payment
 * setup URL) into suspend functions that callers await from a coroutine. The class holds no state,
 * so each call is independent.
 */
package com.ralvinia.home.repositories

import com.ralvinia.home.sputnik.SputnikClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import model.financial.AccountSummary

class AccountStatementRepository {

    suspend fun getAccountSummary(
        serviceFkey: String,
        statementStartDate : String,
        statementEndDate : String) = suspendCoroutine<AccountSummary?> { continuation ->
        SputnikClient.getAccountSummary(serviceFkey, statementStartDate, statementEndDate) {
            // Whatever the client passes, including null, becomes the return value, and a second
            // callback invocation would make resume throw.
            continuation.resume(it)
        }
    }

    suspend fun getPayNowUrl(serviceFkey: String, amount : Float) =
        suspendCoroutine<String?> { continuation ->
            SputnikClient.getPayNowUrl(serviceFkey, amount) {
                continuation.resume(it)
            }
        }

    suspend fun getSetupPaymentUrl(serviceFkey: String) =
        suspendCoroutine<String?> { continuation ->
            SputnikClient.getSetupPaymentUrl(serviceFkey) {
                continuation.resume(it)
            }
        }


}
