/*
 * Declares the callback-based financial queries for one service: an account summary, a pending
 * transaction, a summary, a transaction statement and a statement. Three of them take start and
 * end dates as strings, and all share the same callback shape of result, error and page info.
 */
package pridevan.bookings.financial

import com.velralin.networking.ResponseType

import model.PageInfo

interface IFinancialDataRequests {
    /**
     * The dates are passed as plain strings, so no format is enforced by this signature.
     */
    fun getAccountSummary(
        serviceId: Long,
        startDate: String,
        endDate: String,
        returnType: ResponseType = ResponseType.Object,
        callback: (obj: Any?,
                   error: Error?,
                   pageInfo: PageInfo?) -> Unit
    )

    /**
     * Takes only the service id; no date range applies.
     */
    fun getPendingTransaction(
        serviceId: Long,
        returnType: ResponseType = ResponseType.Object,
        callback: (obj: Any?,
                   error: Error?,
                   pageInfo: PageInfo?) -> Unit
    )

    fun getSummary(
        serviceId: Long,
        returnType: ResponseType = ResponseType.Object,
        callback: (obj: Any?,
                   error: Error?,
                   pageInfo: PageInfo?) -> Unit
    )

    /**
     * Its parameters match getStatement and getAccountSummary; only the name tells the three
     * apart.
     */
    fun getTransactionStatement(
        serviceId: Long,
        startDate: String,
        endDate: String,
        returnType: ResponseType = ResponseType.Object,
        callback: (obj: Any?,
                   error: Error?,
                   pageInfo: PageInfo?) -> Unit
    )

    fun getStatement(
        serviceId: Long,
        startDate: String,
        endDate: String,
        returnType: ResponseType = ResponseType.Object,
        callback: (obj: Any?,
                   error: Error?,
                   pageInfo: PageInfo?) -> Unit
    )
}
