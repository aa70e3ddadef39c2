/*
 * Offline cache helper packaged as a Ktor client feature: prepare builds it from a Config block's
 * cache and connectivity managers, and install registers nothing with the client, so callers
 * invoke its methods directly. The caller sets requestBody, which addResponseToCache uses as the
 * stored key, and loadFromCache later looks entries up by such a key and parses the stored body as
 * JSON. Missing managers make the feature report online and cache disabled.
 */
package networking.features

import caching.CachedResponse
import com.velralin.ICacheManager
import com.velralin.INetworkConnectivityManager
import com.velralin.common.getCurrentDateTimeWithFormat
import io.ktor.client.HttpClient
import io.ktor.client.features.HttpClientFeature
import io.ktor.util.AttributeKey
import kotlinx.serialization.SerializationException
import parser.JsonResponseParser

class OfflineCachingFeature(
    private val cacheManager: ICacheManager?,
    private val networkConnectivityManager: INetworkConnectivityManager?,
) {

    /**
     * Key for the next cached write; while null, addResponseToCache stores nothing.
     */
    var requestBody: String? = null

    private val failureErrorMessage = "Unable to load data while offline"

    private fun isCacheEnabled(): Boolean {
        return cacheManager?.isCacheEnabled ?: false
    }

    /**
     * Both conditions are required: online with cache enabled, or offline with it disabled,
     * returns false.
     */
    fun shouldUseCache(): Boolean = isOffline() && isCacheEnabled()

    /**
     * Offline means no connection or not on an active network; e.g. a connection that is present
     * but not active gives true.
     */
    fun isOffline(): Boolean = networkConnectivityManager?.run {
        hasNetworkConnection.not() || getIsConnectedToActiveNetwork().not()
    } ?: false

    private fun loadCacheByRequestBody(requestBody: String) =
        cacheManager?.getCachedResponseByRequestBody(requestBody)

    companion object Feature : HttpClientFeature<Config, OfflineCachingFeature> {

        override val key: AttributeKey<OfflineCachingFeature> =
            AttributeKey("OfflineCachingFeature")

        override fun prepare(block: Config.() -> Unit): OfflineCachingFeature {
            val config = Config().apply(block)
            val cacheEnabled = config.cacheManager
            val reachabilityManager: INetworkConnectivityManager? = Config().apply(block).networkConnectivityManager
            val feature = OfflineCachingFeature(
                cacheEnabled,
                reachabilityManager
            )

            return feature
        }

        override fun install(feature: OfflineCachingFeature, scope: HttpClient) {
        }
    }

    class Config {
        var cacheManager: ICacheManager? = null
        var networkConnectivityManager: INetworkConnectivityManager? = null
    }

    fun addResponseToCache(urlString: String, responseBody: String) {
        requestBody?.let { body ->
            cacheManager?.addCachedResponse(
                CachedResponse(
                    urlString,
                    body,
                    getCurrentDateTimeWithFormat(),
                    responseBody
                )
            )
        }
    }

    /**
     *  Attempts to retrieve cached result and parse JSON if found
     */
    fun loadFromCache(
        key: String,
        completion: ((result: Any?, error: Error?) -> Unit)?
    ) {
        try {
            // A missing entry passes null to the parser; a null object result sends the offline
            // error message instead.
            JsonResponseParser(loadCacheByRequestBody(key)?.responseBody).toJsonObject()
                ?.let { jsonObject ->
                    completion?.let {
                        completion(jsonObject, null)
                    }
                }
                ?: completion?.let {
                    completion(null, Error(failureErrorMessage))
                }
        } catch (se: SerializationException) {
            completion?.let {
                completion(null, Error(se))
            }
        }
    }
}
