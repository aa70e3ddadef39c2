/*
 * Declares the payment-link requests; returnType defaults to ResponseType.Object, so callers may
 * omit it and pass the callback as a trailing lambda.
 */
package beltevel.finance

import com.velralin.networking.ResponseType
import model.PageInfo

interface IDebitSuccessDataRequests {
    fun generatePayNowUrl(
        serviceFkey: String,
        amount: Float,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )

    fun generateSetupPaymentUrl(
        serviceFkey: String,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
}
