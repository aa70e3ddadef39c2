/*
 * Sends hub guest requests for one provider to the office API and hands each reply to the caller's
 * callback. Every public method launches a coroutine on applicationDispatcher in GlobalScope and
 * returns at once, so results arrive later through the callback. Inside, it builds the endpoint
 * URL from the provider id and sends the request through a freshly built HTTP client. A String
 * reply goes to HubGuestResponseParser, and any other reply goes to the callback unchanged with
 * its error. Exceptions thrown along the way are logged and reported as a null result with an
 * Error.
 */
package pridevan.hubguests

import com.velralin.SputnikConfiguration
import com.velralin.common.applicationDispatcher
import com.velralin.common.logMessage
import com.velralin.networking.ResponseType
import com.velralin.networking.pridevan.PrideVanHttpClient
import io.ktor.http.HttpMethod
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import model.HubGuestAddress
import model.pridevan.APIHubGuest
import model.pridevan.APINewHubGuest
import networking.config.OfficeAPIConfiguration

/**
 * The shared secret is passed to every PrideVanHttpClient the networkClient getter builds, and
 * that getter makes a new client on each access.
 */
class HubGuestDataManager(private val sharedSecretKey: String) : IHubGuestDataRequests {

    /** Network Client Details */
    private val networkClient: PrideVanHttpClient
        get() = PrideVanHttpClient(
            authManager = SputnikConfiguration.authenticationManager,
            cacheManager = SputnikConfiguration.cacheManager,
            networkManager = SputnikConfiguration.networkConnectivityManager,
            sharedSecretKey = sharedSecretKey
        )

    /**
     * Rebuilt on every access, so each URL uses SputnikConfiguration's environment at call time
     * rather than at construction.
     */
    private val networkConfig: OfficeAPIConfiguration
        get() = OfficeAPIConfiguration(environment = SputnikConfiguration.networkEnvironment)


    override fun getHubGuests(providerId: Long, returnType: ResponseType, callback: ResultCallback?) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                val url = networkConfig.hubGuestList(providerId.toString())
                // Only a String reply is parsed into a guest list; a null or non-String response
                // is forwarded as is, together with the error.
                networkClient.request(url, HttpMethod.Get, null, emptyMap()) { response, error ->
                    when (response) {
                        is String -> HubGuestResponseParser(jsonStr = response).asListOfGuests(callback = callback)
                        else -> callback?.invoke(response, error)
                    }
                }
            } catch (ex: Throwable) {
               // Any throw from building the URL or calling request lands here; the callback then
               // gets a null result and the exception wrapped in an Error.
               logMessage(ex.message)
                callback?.invoke(null, Error(ex))
            }
        }
    }

    override fun inviteHubGuest(
        providerId: Long, email: String, firstName: String,
        lastName: String, address: HubGuestAddress?,
        returnType: ResponseType, callback: ResultCallback?
    ) {

        GlobalScope.launch(applicationDispatcher) {
            try {
                // capitalize uppercases only the first character, so "ann" becomes "Ann" and the
                // rest is kept; the email is sent as given, and the address may be null.
                val inviteGuest = APINewHubGuest(
                    guest = APIHubGuest(
                        firstName = firstName.capitalize(),
                        lastName = lastName.capitalize(),
                        email = email,
                        address = address
                    )
                )
                val url = networkConfig.newHubGuest(providerId.toString())
                networkClient.request(url, HttpMethod.Post, inviteGuest, emptyMap()) { response, error ->
                    when (response) {
                        is String -> HubGuestResponseParser(jsonStr = response).asInvitedGuest(callback = callback)
                        else -> callback?.invoke(response, error)
                    }
                }
            } catch (ex: Throwable) {
               logMessage(ex.message)
                callback?.invoke(null, Error(ex))
            }
        }

    }

    override fun updateHubGuestAddress(
        providerId: Long,
        hubGuestID: Long,
        address: HubGuestAddress,
        returnType: ResponseType,
        callback: ResultCallback?
    ) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                // Only id and address are set here; the other guest fields take whatever defaults
                // APIHubGuest declares.
                val updateGuest = APINewHubGuest(
                    guest = APIHubGuest(
                        id = hubGuestID,
                        address = address
                    )
                )
                val url = networkConfig.updateHubGuestAddress(providerId.toString())
                // This is also a POST, and the reply is parsed as a single guest with the same
                // asInvitedGuest call used for invites.
                networkClient.request(url, HttpMethod.Post, updateGuest, emptyMap()) { response, error ->
                    when (response) {
                        is String -> HubGuestResponseParser(jsonStr = response).asInvitedGuest(callback = callback)
                        else -> callback?.invoke(response, error)
                    }
                }
            } catch (ex: Throwable) {
               logMessage(ex.message)
                callback?.invoke(null, Error(ex))
            }
        }
    }
}
