/*
 * Declares the hub guest calls that HubGuestDataManager implements, with defaults so callers may
 * pass only ids and guest details.
 */
package pridevan.hubguests

import com.velralin.networking.ResponseType
import model.HubGuestAddress

interface IHubGuestDataRequests {

    /**
     * returnType defaults to ResponseType.Object and callback to null, so a call may omit both.
     */
    fun getHubGuests(providerId: Long, returnType : ResponseType = ResponseType.Object,
        callback: ResultCallback? = null)

    fun inviteHubGuest(
        providerId: Long,
        email: String,
        firstName: String,
        lastName: String,
        address: HubGuestAddress? = null,
        returnType : ResponseType = ResponseType.Object,
        callback: ResultCallback? = null
    )

    fun updateHubGuestAddress(providerId: Long, hubGuestID: Long, address: HubGuestAddress,
    returnType : ResponseType = ResponseType.Object,
    callback: ResultCallback? = null)
}
