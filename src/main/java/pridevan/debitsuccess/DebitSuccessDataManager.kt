/*
 * Builds payment URLs for a service and reports them through a callback from a coroutine on the
 * application dispatcher. Each method reads the access token and passes it, together with the ids,
 * to the office API configuration to form a URL. Exceptions thrown inside the try block reach the
 * same callback wrapped in an Error, and the PageInfo argument is null on every path.
 */
package pridevan.debitsuccess

import com.velralin.SputnikConfiguration
import com.velralin.common.applicationDispatcher
import com.velralin.networking.ResponseType
import com.velralin.networking.pridevan.PrideVanHttpClient
import io.ktor.http.HttpMethod
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import model.PageInfo
import networking.config.OfficeAPIConfiguration

class DebitSuccessDataManager(private val sharedSecretKey: String) :
    IDebitSuccessDataRequests {
    /**
     * A new client is built on every call from the shared configuration's managers and this
     * instance's key, so no client is kept between requests.
     */
    private fun getNetworkClient() = PrideVanHttpClient(
        SputnikConfiguration.authenticationManager,
        SputnikConfiguration.cacheManager,
        SputnikConfiguration.networkConnectivityManager,
        sharedSecretKey
    )

    private fun getNetworkConfig() =
        OfficeAPIConfiguration(SputnikConfiguration.networkEnvironment)

    override fun getPayNowUrl(
        serviceId: Long,
        amount: Float,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                val token = getNetworkClient().authManager?.accessToken ?: ""
                val url = getNetworkConfig().getPayNowUrl(serviceId.toString(), amount, token)
                
                // Fetches the built URL and forwards its raw result and error unchanged.
                getNetworkClient().request(url, HttpMethod.Get, null, emptyMap()) { res, err ->
                    callback?.invoke(res, err, null)
                }
            } catch (e: Throwable) {
                println(e.message)
                callback?.invoke(null, Error(e), null)
            }
        }
    }

    override fun getSetupPaymentUrl(
        serviceId: Long,
        parentId: Long,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                val token = getNetworkClient().authManager?.accessToken ?: ""
                val url = getNetworkConfig().getSetupPaymentUrl(serviceId.toString(), parentId.toString(), token)
                
                // Returns the URL itself without making any network request.
                callback?.invoke(url, null, null)
            } catch (e: Throwable) {
                println(e.message)
                callback?.invoke(null, Error(e), null)
            }
        }
    }
}
