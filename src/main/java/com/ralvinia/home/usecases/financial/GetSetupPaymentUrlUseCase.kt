/*
 * Gets the payment-setup URL for a service from the repository and passes back a null result as
 * is.
 */
package com.ralvinia.home.usecases.financial

import com.ralvinia.home.repositories.AccountStatementRepository

class GetSetupPaymentUrlUseCase(private val accountStatementRepository: AccountStatementRepository) {

    suspend fun execute(serviceFkey: String): String? {
        return accountStatementRepository.getSetupPaymentUrl(serviceFkey)
    }

}
