/*
 * Serves finance requests for a service by forwarding each call, arguments unchanged, to a
 * FinancialDataManager owned by this client, with results delivered through the nullable callback.
 * Statements, account summaries and transactions take a start and end date as strings that are
 * passed on without parsing, while getSummary needs only the service key.
 */
package com.velralin

import com.velralin.networking.ResponseType
import com.ralvinia.sputnik.type.TransactionStatus
import beltevel.finance.FinancialDataManager
import beltevel.finance.IFinancialDataRequests
import model.PageInfo

class FinancialNetworkClient : IFinancialDataRequests {
    /**
     * Created with the client, so each instance has a separate manager.
     */
    private val financialDataManager = FinancialDataManager()

    override fun getStatement(
        serviceFkey: String,
        startDate: String,
        endDate: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        return financialDataManager.getStatement(
            serviceFkey,
            startDate,
            endDate,
            returnType,
            callback
        )
    }

    override fun getSummary(
        serviceFkey: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        return financialDataManager.getSummary(serviceFkey, returnType, callback)
    }

    override fun getAccountSummary(
        serviceFkey: String,
        startDate: String,
        endDate: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        return financialDataManager.getAccountSummary(
            serviceFkey,
            startDate,
            endDate,
            returnType,
            callback
        )
    }

    /**
     * The TransactionStatus value is passed through as a filter alongside the date range; this
     * class applies no filtering of its own.
     */
    override fun getFinanceTransactions(
        serviceFkey: String, startDate: String, endDate: String, status: TransactionStatus,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        return financialDataManager.getFinanceTransactions(
            serviceFkey,
            startDate,
            endDate,
            status,
            returnType,
            callback
        )
    }
}
