/*
 * Wraps the finance GraphQL queries for one service key. Three methods build a single query and
 * forward the caller's callback to GraphClient.send unchanged. getAccountSummary instead chains
 * three transaction queries and merges their results into one AccountSummary. Exceptions raised
 * within a call become an Error routed through the same callback.
 */
package beltevel.finance

import com.velralin.networking.ResponseAndErrorHandler
import com.velralin.networking.ResponseType
import com.ralvinia.sputnik.GetFinanceStatementQuery
import com.ralvinia.sputnik.GetFinanceSummaryQuery
import com.ralvinia.sputnik.GetFinanceTransactionsQuery
import com.ralvinia.sputnik.type.TransactionStatus
import data.graphql.apollo.GraphClient
import model.PageInfo
import model.financial.AccountSummary
import model.financial.FinanceTransactions
import model.financial.mapToTransactionModel

class FinancialDataManager: IFinancialDataRequests {
    override fun getAccountSummary(
        serviceFkey: String,
        startDate: String,
        endDate: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        try {
            // The three queries differ only in status, so one date range and service key yield the
            // cleared, scheduled and pending lists.
            val query = GetFinanceTransactionsQuery(startDate, serviceFkey, endDate, TransactionStatus.CLEARED)
            val queryScheduled = GetFinanceTransactionsQuery(startDate, serviceFkey, endDate, TransactionStatus.SCHEDULED)
            val queryPending = GetFinanceTransactionsQuery(startDate, serviceFkey, endDate, TransactionStatus.PENDING)

            // Cleared, scheduled and pending transactions are loaded one after another
            GraphClient.send(query, returnType) { clearedTransactions, clearedTransactionsError, _ ->
                GraphClient.send(queryScheduled, returnType) { scheduledTransactions, scheduledTransactionsError, _ ->
                    GraphClient.send(queryPending, returnType) { pendingTransactions, pendingTransactionsError, _ ->
                        val cleared = clearedTransactions as? FinanceTransactions
                        // Any result that is not a FinanceTransactions, including null, becomes
                        // null here and sends control to the error branches below.
                        val scheduled = scheduledTransactions as? FinanceTransactions
                        val pending = pendingTransactions as? FinanceTransactions

                        // First error in the order of the requests
                        val errors = listOf(clearedTransactionsError, scheduledTransactionsError, pendingTransactionsError)
                        val error = errors.firstOrNull { it != null }

                        // Having all three lists wins even if an error was reported, so the
                        // callback can get both a summary and the first error. Pending is passed
                        // before scheduled, and both balance fields come only from the cleared
                        // response.
                        if (cleared != null && scheduled != null && pending != null) {
                            callback?.invoke(
                                AccountSummary(cleared.closingBalance, cleared.closingBalanceRaw, cleared.transactions.map{ it.mapToTransactionModel() }, pending.transactions.map{ it.mapToTransactionModel() }, scheduled.transactions.map{ it.mapToTransactionModel() }),
                                error,
                                null
                            )
                        } else if (error != null && callback != null) {
                            // When any list is missing, the first error takes priority: cleared
                            // succeeding while scheduled and pending both fail reports the
                            // scheduled error.
                            callback(null, error, null)
                        } else if (cleared == null) {
                            // With no reported error, the first missing list in cleared,
                            // scheduled, pending order picks the message; callback?.invoke does
                            // nothing when no callback was given.
                            callback?.invoke(null, Error("Empty clear transaction response"), null)
                        } else if (scheduled == null) {
                            callback?.invoke(null, Error("Empty scheduled transaction response"), null)
                        } else if (pending == null) {
                            callback?.invoke(null, Error("Empty pending transaction response"), null)
                        } else {
                            callback?.invoke(null, Error("Undefined transactions response error"), null)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown within this call, for example while building the queries, become
            // an Error passed through ResponseAndErrorHandler to the same callback; e.message may
            // be null.
            ResponseAndErrorHandler(returnType, null, Error(e.message))
                .handle(callback)
        }

    }

    override fun getFinanceTransactions(
        serviceFkey: String,
        startDate: String,
        endDate: String,
        status: TransactionStatus,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        try {
            // Here the caller picks one status, and the result goes to the callback without the
            // cast or mapping that getAccountSummary applies.
            val query = GetFinanceTransactionsQuery(startDate, serviceFkey, endDate, status)

            GraphClient.send(query, returnType, callback)
        } catch (e: Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message))
                .handle(callback)
        }
    }

    override fun getSummary(
        serviceFkey: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        try {
            // Only the service key is sent; this query takes no date range.
            val query = GetFinanceSummaryQuery(serviceFkey)

            GraphClient.send(query, returnType, callback)
        } catch (e: Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message))
                .handle(callback)
        }
    }

    override fun getStatement(
        serviceFkey: String,
        startDate: String,
        endDate: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        try {
            // Argument order differs from GetFinanceTransactionsQuery: the service key comes
            // first, then the start and end dates.
            val query = GetFinanceStatementQuery(serviceFkey, startDate, endDate)

            GraphClient.send(query, returnType, callback)
        } catch (e: Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message))
                .handle(callback)
        }
    }
}
