package pridevan.reference

import com.velralin.SputnikConfiguration
import com.velralin.common.applicationDispatcher
import com.velralin.common.logMessage
import com.velralin.networking.ResponseType
import com.velralin.networking.pridevan.PrideVanHttpClient
import io.ktor.http.HttpMethod
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import networking.config.OfficeAPIConfiguration

class OfficeReferenceDataManager(private val sharedSecretKey: String): IOfficeReferenceDataRequests {

    // ----------------------------------------------
    // NO NEED TO ADJUST ANYTHING BELOW THIS COMMENT

    private val networkClient: PrideVanHttpClient
        get() = PrideVanHttpClient(SputnikConfiguration.authenticationManager, SputnikConfiguration.cacheManager, SputnikConfiguration.networkConnectivityManager, sharedSecretKey)
    /**
     * Like networkClient, this is a getter. Each access builds a fresh instance from the current
     * SputnikConfiguration, so a changed networkEnvironment applies to the next request.
     */
    private val networkConfig: OfficeAPIConfiguration
        get() = OfficeAPIConfiguration(SputnikConfiguration.networkEnvironment)

    // CHANGE ANY PARAMS REQUIRED FOR THE REQUESTS FUNCTION BELOW TO MEET YOUR NEEDS
    // (NOTE: ANY RETURN TYPE OF ERROR CAN BE REMOVED IF IT IS NOT NEEDED BUT ANY RETURN TYPE OF OBJECT MUST BE PARSED BEFORE RETURNING)

    // BEGIN FUNCTIONALITY
    override fun getCountiesAndStates(returnType: ResponseType, callback: ((Any?, Error?) -> Unit)?) {
        // GlobalScope ties the request to no caller lifecycle, so nothing here cancels it.
        GlobalScope.launch(applicationDispatcher) {
            // An exception thrown while building the client or config, or by request itself,
            // reaches the callback as Error(e).
            try {
                networkClient.request(networkConfig.getCountriesAndStates(), HttpMethod.Get, null, requestHeaders = mapOf()) { result, error ->
                    if (result is String && returnType == ResponseType.Object) {
                        // A String result for an Object request goes to the parser, which calls
                        // the callback itself. Other results pass through unchanged with the error.
                        OfficeReferenceDataResponseParser(raw = result).asListOfCountries(callback)
                    } else {
                        callback?.let {
                            it(result, error)
                        }
                    }
                }
            } catch (e: Throwable) {
                logMessage(e.message)
                callback?.let {
                    it(null, Error(e))
                }
            }
        }
    }
    // END FUNCTIONALITY

}
