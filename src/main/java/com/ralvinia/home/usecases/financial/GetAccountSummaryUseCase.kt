/*
 * Fetches an account summary for a service over a statement period by delegating to the
 * repository, and passes back a null result as is.
 */
package com.ralvinia.home.usecases.financial

import com.ralvinia.home.repositories.AccountStatementRepository
import model.financial.AccountSummary

class GetAccountSummaryUseCase(private val accountStatementRepository: AccountStatementRepository) {

    /**
     * The start and end dates are plain strings forwarded unchanged, so any format rules belong to
     * the repository.
     */
    suspend fun execute(
        serviceFkey: String,
        statementStartDate: String,
        statementEndDate: String
    ): AccountSummary? {
        return accountStatementRepository.getAccountSummary(serviceFkey, statementStartDate, statementEndDate)
    }

}
