/*
 * Declares the finance requests that FinancialDataManager implements. Each takes a service key, a
 * return type defaulting to ResponseType.Object, and a callback whose type allows null.
 */
package beltevel.finance

import com.velralin.networking.ResponseType
import com.ralvinia.sputnik.type.TransactionStatus
import model.PageInfo

interface IFinancialDataRequests {
    fun getAccountSummary(
        serviceFkey: String,
        startDate: String,
        endDate: String,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )

    /**
     * Unlike getAccountSummary, this takes one status and returns only that list.
     */
    fun getFinanceTransactions(
        serviceFkey: String,
        startDate: String,
        endDate: String,
        status: TransactionStatus,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )

    fun getSummary(
        serviceFkey: String,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )

    fun getStatement(
        serviceFkey: String,
        startDate: String,
        endDate: String,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
}
