/*
 * Fetches financial data for one service ID over HTTP and hands each result to a caller-supplied
 * callback. Each public method launches a coroutine on the application dispatcher, builds a URL
 * from the office API configuration and sends the request through a newly built client. A String
 * response goes to FinancialResponseParser; any other response is passed to the callback along
 * with the client's error. getAccountSummary chains two of these calls, pending transactions and
 * then the transaction statement, and merges their results into one AccountSummary. The only state
 * an instance keeps is the shared secret key it was built with.
 */
package pridevan.bookings.financial

import com.velralin.SputnikConfiguration
import com.velralin.common.applicationDispatcher
import com.velralin.networking.ResponseType
import com.velralin.networking.pridevan.PrideVanHttpClient
import io.ktor.http.HttpMethod
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import model.PageInfo
import model.financial.AccountSummary
import model.financial.FinancialStatement
import model.financial.PendingTransaction
import model.pridevan.DateRangeConfiguration
import model.requests.FinancialDateRange
import networking.config.OfficeAPIConfiguration

/**
 * sharedSecretKey is passed to every PrideVanHttpClient this class builds.
 */
class FinancialDataManager(private val sharedSecretKey:String): IFinancialDataRequests {

    /**
     * This is a getter, not a stored field, so every read builds a new client from the current
     * SputnikConfiguration managers and no client is reused across requests.
     */
    private val networkClient: PrideVanHttpClient
        get() = PrideVanHttpClient(
            SputnikConfiguration.authenticationManager,
            SputnikConfiguration.cacheManager,
            SputnikConfiguration.networkConnectivityManager,
            sharedSecretKey
        )
    /**
     * This is also rebuilt on each read, so URLs follow whatever network environment
     * SputnikConfiguration holds when a request starts.
     */
    private val networkConfig: OfficeAPIConfiguration
        get() = OfficeAPIConfiguration(SputnikConfiguration.networkEnvironment)


    /**
     * Requests the balance statement for serviceId between startDate and endDate, sent unchanged
     * inside a FinancialDateRange POST body. The method returns at once, and the result arrives
     * later through callback.
     */
    override fun getStatement(
        serviceId: Long,
        startDate: String,
        endDate: String,
        returnType: ResponseType,
        callback: (data: Any?, error: Error?, pageInfo: PageInfo?) -> Unit
    ) {
        // GlobalScope ties the work to no caller's lifecycle, so a caller going away does not
        // cancel the request.
        GlobalScope.launch(applicationDispatcher) {
            try {
                val url = networkConfig.financialBalanceStatement(serviceId.toString())

                networkClient.request(
                    url = url,
                    method = HttpMethod.Post,
                    body = FinancialDateRange(DateRangeConfiguration(startDate = startDate, endDate = endDate)),
                    requestHeaders = emptyMap()
                ){ networkResponse, error ->

                    if (networkResponse is String) {
                        // A String body is handed to the parser together with callback, so the
                        // parser decides what reaches the caller for a text response.
                        FinancialResponseParser(networkResponse, callback).parseStatement()
                    }
                    else {
                        // A non-String response is passed through unparsed with the client's
                        // error, and pageInfo is null on this path.
                        callback?.invoke(networkResponse, error, null)
                    }
                }
            }
            catch (ex: Throwable) {
                // Exceptions thrown while building the URL or making the request are printed and
                // then reported as an Error wrapping the throwable, with no data.
                println(ex.message)

                callback?.invoke(null, Error(ex), null)
            }
        }
    }

    /**
     * This follows the same flow as getStatement against the transactions endpoint.
     * getAccountSummary casts its parsed result to FinancialStatement and treats anything else as
     * no statement.
     */
    override fun getTransactionStatement(
        serviceId: Long,
        startDate: String,
        endDate: String,
        returnType: ResponseType,
        callback: (data: Any?, error: Error?, pageInfo: PageInfo?) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                val url = networkConfig.financialTransactions(serviceId.toString())

                networkClient.request(
                    url = url,
                    method = HttpMethod.Post,
                    body = FinancialDateRange(DateRangeConfiguration(startDate = startDate, endDate = endDate)),
                    requestHeaders = emptyMap()
                ){ networkResponse, error ->

                    if (networkResponse is String) {
                        FinancialResponseParser(networkResponse, callback).parseTransactionsStatement()
                    }
                    else {
                        callback?.invoke(networkResponse, error, null)
                    }
                }
            }
            catch (ex: Throwable) {
                println(ex.message)

                callback?.invoke(null, Error(ex), null)
            }
        }
    }

    /**
     * Pending transactions take no date range, so the request is a GET with no body.
     */
    override fun getPendingTransaction(
        serviceId: Long,
        returnType: ResponseType,
        callback: (data: Any?, error: Error?, pageInfo: PageInfo?) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                val url = networkConfig.financialPendingTransaction(serviceId.toString())

                networkClient.request(
                    url = url,
                    method = HttpMethod.Get,
                    body = null,
                    requestHeaders = emptyMap()
                ){ networkResponse, error ->

                    if (networkResponse is String) {
                        FinancialResponseParser(networkResponse, callback).parsePendingTransaction()
                    }
                    else {
                        callback?.invoke(networkResponse, error, null)
                    }
                }
            }
            catch (ex: Throwable) {
                println(ex.message)

                callback?.invoke(null, Error(ex), null)
            }
        }
    }

    /**
     * The summary comes from two calls in series, pending transactions first and then the
     * statement. Each inner call launches its own coroutine, so this try only covers starting the
     * first request; exceptions inside those coroutines are caught there and reported as errors.
     */
    override fun getAccountSummary(
        serviceId: Long,
        startDate: String,
        endDate: String,
        returnType: ResponseType,
        callback: (data: Any?, error: Error?, pageInfo: PageInfo?) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            try {

                // Pending transactions are fetched first, then combined with the transaction statement
                getPendingTransaction(serviceId, returnType) { result, error, pageInfo ->

                    val pendingTransactions = result as? PendingTransaction;

                    // An error from the pending call stops the chain, and the statement is never
                    // requested. A pending result of another type with no error is not a failure;
                    // it simply yields no pending entry.
                    if (error == null) {
                        getTransactionStatement(serviceId, startDate, endDate, returnType) { result2, error2, pageInfo2 ->

                            val statement = result2 as? FinancialStatement
                            // A summary is built only when the statement parses to a
                            // FinancialStatement. error2 is forwarded in both branches, so a
                            // summary can arrive with a non-null error. listOfNotNull turns a
                            // missing value into an empty list: a null pendingTransactions gives
                            // pendingTransaction = [], and one pending transaction gives a
                            // one-element list.
                            if (statement != null) {
                                // totalDisplayAmount takes the closing display value and displayAmount the
                                // closing numeric value from the same statement balance.
                                val summary = AccountSummary(
                                    totalDisplayAmount = statement.balance.closingDisplayValue,
                                    displayAmount = statement.balance.closingValue,
                                    pastTransactions = statement.transactions,
                                    pendingTransaction = listOfNotNull(pendingTransactions?.transaction),
                                    scheduledTransaction = listOfNotNull(statement.scheduledTransaction)
                                )
                                callback?.invoke(summary, error2, null)
                            }
                            else {
                                callback?.invoke(null, error2, null)
                            }
                        }
                    }
                    else {
                        callback?.invoke(null, error, null)
                    }
                }
            }
            catch (ex: Throwable) {
                println(ex.message)

                callback?.invoke(null, Error(ex), null)
            }
        }
    }

    /**
     * This makes a single GET to the summary endpoint and leaves the result type to parseSummary,
     * unlike getAccountSummary, which combines two requests.
     */
    override fun getSummary(
        serviceId: Long,
        returnType: ResponseType,
        callback: (data: Any?, error: Error?, pageInfo: PageInfo?) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                val url = networkConfig.financialSummary(serviceId.toString())

                networkClient.request(
                    url = url,
                    method = HttpMethod.Get,
                    body = null,
                    requestHeaders = emptyMap()
                ){ networkResponse, error ->

                    if (networkResponse is String) {
                        FinancialResponseParser(networkResponse, callback).parseSummary()
                    }
                    else {
                        callback?.invoke(networkResponse, error, null)
                    }
                }
            }
            catch (ex: Throwable) {
                println(ex.message)

                callback?.invoke(null, Error(ex), null)
            }
        }
    }

}
