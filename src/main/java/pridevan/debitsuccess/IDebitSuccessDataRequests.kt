/*
 * Declares the asynchronous debit payment URL requests, where results, errors and page info arrive
 * through the nullable callback and the response type defaults to Object.
 */
package pridevan.debitsuccess

import com.velralin.networking.ResponseType
import model.PageInfo

public interface IDebitSuccessDataRequests {
    fun getPayNowUrl(
        serviceId: Long, 
        amount: Float,
        returnType: ResponseType = ResponseType.Object, 
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )

    fun getSetupPaymentUrl(
        serviceId: Long, 
        parentId: Long,
        returnType: ResponseType = ResponseType.Object, 
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
}
