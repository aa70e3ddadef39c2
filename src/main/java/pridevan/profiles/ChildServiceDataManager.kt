/*
 * Fetches a provider's children and services on a coroutine started on the application dispatcher
 * and returns them through a callback. The URL comes from the office API configuration, and the
 * request goes through a new client built from the shared configuration and this instance's key.
 * String responses are parsed into objects or passed through raw, depending on the requested
 * response type, and thrown exceptions reach the callback wrapped in an Error.
 */
package pridevan.profiles

import com.velralin.SputnikConfiguration
import com.velralin.common.applicationDispatcher
import com.velralin.networking.ResponseType
import com.velralin.networking.pridevan.PrideVanHttpClient
import io.ktor.http.HttpMethod
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import model.PageInfo
import networking.config.OfficeAPIConfiguration

class ChildServiceDataManager(private val sharedSecretKey: String) :
    IChildServiceDataRequests {
    private fun getNetworkClient() = PrideVanHttpClient(
        SputnikConfiguration.authenticationManager,
        SputnikConfiguration.cacheManager,
        SputnikConfiguration.networkConnectivityManager,
        sharedSecretKey
    )

    private fun getNetworkConfig() =
        OfficeAPIConfiguration(SputnikConfiguration.networkEnvironment)

    override fun getChildrenAndServices(
        providerId: Long,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                val url = getNetworkConfig().childServiceDetails(providerId.toString())
                getNetworkClient().request(url, HttpMethod.Get, null, emptyMap(), fun(res: Any?, err: Error?) {
                    // When the response is a string, the client's error argument is not forwarded.
                    if (res is String) {
                        if (returnType == ResponseType.Object) {
                            ChildServiceResponseParser(res).toInternal(callback)
                        } else {
                            callback?.invoke(res, null, null)
                        }
                    }else {
                        // Non-string results are forwarded together with the client's error.
                        callback?.invoke(res, err, null)
                    }
                })
            } catch (e: Throwable) {
                println(e.message)
                callback?.invoke(null, Error(e), null)
            }
        }
    }
}
