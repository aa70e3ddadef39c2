/*
 * Forwards the two payment URL requests, setup and pay-now, to one DebitSuccessDataManager, with
 * results delivered through the nullable callback.
 */
package sputnik

import com.velralin.networking.ResponseType

import beltevel.finance.DebitSuccessDataManager
import beltevel.finance.IDebitSuccessDataRequests

import model.PageInfo

class DebitSuccesClient : IDebitSuccessDataRequests {

    private val debitSuccessDataManager = DebitSuccessDataManager()

    override fun generateSetupPaymentUrl(
        serviceFkey: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        debitSuccessDataManager.generateSetupPaymentUrl(
            serviceFkey, returnType, callback
        )
    }

    /**
     * amount is a Float forwarded unchanged, with no rounding or range check here. For example,
     * 12.5 reaches the manager as 12.5.
     */
    override fun generatePayNowUrl(
        serviceFkey: String,
        amount: Float,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        debitSuccessDataManager.generatePayNowUrl(
            serviceFkey, amount, returnType, callback
        )
    }
}
