/*
 * Builds the two payment-link mutations for a service key and passes each, with the caller's
 * return type and callback, to GraphClient.create; results reach the caller only through that
 * callback.
 */
package beltevel.finance

import com.velralin.networking.ResponseType
import com.ralvinia.sputnik.GeneratePayNowUrlMutation
import com.ralvinia.sputnik.GenerateSetupPaymentUrlMutation
import data.graphql.apollo.GraphClient
import model.PageInfo

class DebitSuccessDataManager: IDebitSuccessDataRequests {
    override fun generateSetupPaymentUrl(
        serviceFkey: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        val mutation = GenerateSetupPaymentUrlMutation(serviceFkey)

        GraphClient.create(mutation, returnType, callback, true)
    }

    override fun generatePayNowUrl(
        serviceFkey: String,
        amount: Float,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        val mutation = GeneratePayNowUrlMutation(amount.toString().toDouble(), serviceFkey)

        GraphClient.create(mutation, returnType, callback, true)
    }
}
