/*
 * Declares the asynchronous request for a provider's children and services, with the response type
 * defaulting to Object.
 */
package pridevan.profiles

import com.velralin.networking.ResponseType
import model.PageInfo

public interface IChildServiceDataRequests {
    fun getChildrenAndServices(
        providerId: Long, returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
}
