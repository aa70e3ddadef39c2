/*
 * Turns a raw JSON response into financial results and delivers them through an optional callback.
 * Each parse method decodes with a lenient JSON setup that ignores unknown keys. It then either
 * maps the decoded model through the financial extensions or passes it on unchanged. Any exception
 * during decoding, mapping or the success callback is logged and reported as an Error. The page
 * info argument is always null.
 */
package pridevan.bookings.financial

import com.velralin.common.logMessage

import kotlinx.serialization.json.Json
import kotlinx.serialization.SerializationException

import model.PageInfo
import model.financial.FinancialStatement
import model.financial.PendingTransaction
import model.pridevan.AccountFinancialSummary
import model.pridevan.FinancialBalanceStatement

/**
 * The response text and callback are fixed at construction. If callback is null, parsing still
 * runs but the result and any error are dropped.
 */
internal class FinancialResponseParser(val response: String, val callback:((obj: Any?,
                                                                            error: Error?,
                                                                            pageInfo: PageInfo?) -> Unit)? = null) {
    /**
     * Decodes an account summary and hands the caller the mapped FinancialSummary, not the raw
     * model.
     */
    fun parseSummary(){
        try {
            // A new Json instance is built on each call. ignoreUnknownKeys lets extra response
            // fields through, and isLenient accepts non-strict input such as unquoted strings.
            val acc = Json { ignoreUnknownKeys = true; isLenient = true }.decodeFromString(
                AccountFinancialSummary.serializer(),
                response
            )
            // The callback runs inside the try, so an exception it throws is caught below and the
            // callback is invoked a second time, with an error.
            callback?.invoke(acc.toFinancialSummary(), null, null)
        } catch (e: SerializationException) {
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        } catch (e: IllegalArgumentException) {
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        } catch (e: Throwable) {
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        }
    }

    /**
     * Decodes a balance statement and returns it mapped to FinancialBalance with flattened line
     * items.
     */
    fun parseStatement(){
        try {
            val statement = Json { ignoreUnknownKeys = true; isLenient = true }.decodeFromString(
                FinancialBalanceStatement.serializer(),
                response
            )
            callback?.invoke(
                statement.toFinancialBalance(), null, null
            )
        } catch (e: SerializationException) {
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        } catch (e: IllegalArgumentException) {
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        } catch (e: Throwable) {
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        }
    }
    /**
     * The decoded FinancialStatement goes to the callback as is, with no mapping step.
     */
    fun parseTransactionsStatement(){
        try {
            val statement = Json { ignoreUnknownKeys = true; isLenient = true }.decodeFromString(
                FinancialStatement.serializer(),
                response
            )
            callback?.invoke(
                statement, null, null
            )
        } catch (e: SerializationException) {
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        } catch (e: IllegalArgumentException) {
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        } catch (e: Throwable) {
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        }
    }

    /**
     * Like parseTransactionsStatement, it passes the decoded PendingTransaction on unchanged.
     */
    fun parsePendingTransaction(){
        try {
            val statement = Json { ignoreUnknownKeys = true; isLenient = true }.decodeFromString(
                PendingTransaction.serializer(),
                response
            )
            callback?.invoke(
                statement, null, null
            )
        } catch (e: SerializationException) {
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        } catch (e: IllegalArgumentException) {
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        } catch (e: Throwable) {
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        }
    }
}
