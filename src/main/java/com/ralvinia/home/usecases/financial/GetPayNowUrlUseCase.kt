/*
 * Gets a pay-now URL for a service and an amount from the repository; the result may be null.
 */
package com.ralvinia.home.usecases.financial

import com.ralvinia.home.repositories.AccountStatementRepository

class GetPayNowUrlUseCase(private val accountStatementRepository: AccountStatementRepository) {

    suspend fun execute(serviceFkey: String, amount: Float): String? {
        return accountStatementRepository.getPayNowUrl(serviceFkey, amount)
    }

}
