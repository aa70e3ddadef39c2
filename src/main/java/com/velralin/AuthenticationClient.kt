/*
 * Wraps the authentication endpoints. Each public method launches a coroutine, builds a request
 * body, sends it through a newly built HodorHttpClient and handles the reply in the completion
 * lambda. That handling writes to the shared SputnikConfiguration.authenticationManager (access
 * token, credentials, contexts, selected user ref) and then invokes the optional callback as
 * (result, error, null). Most requests build their headers with authTokenHeaders from that same
 * manager, so a call that stores a token, such as authenticateStargate or authContext, changes the
 * headers of the calls made after it. Token fields are read with getValue, which throws
 * NoSuchElementException when the key is missing.
 */
package com.velralin

import com.velralin.authentication.IAuthenticationDataRequests
import com.velralin.common.applicationDispatcher
import com.velralin.data.UserCredentials
import com.velralin.networking.URI
import hodor.authentication.ApiImpersonationRequest
import hodor.authentication.HodorStrategy
import hodor.authentication.ResetPasswordRequest
import hodor.authentication.StargateResponseParser
import io.ktor.http.HttpHeaders
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import model.PageInfo
import model.errors.ApiError
import model.errors.asAuthenticationError
import model.stargate.ContextBody
import model.stargate.NewStargateCredentialsRequest
import model.stargate.NewStargateCredentialsResponse
import model.stargate.StargateContextRequest
import model.stargate.StargateContextsRequest
import model.stargate.StargateCredentials
import model.stargate.StargateTokenType
import networking.httpclients.HodorHttpClient
import sputnik.IAuthTokenHeader

class AuthenticationClient : IAuthenticationDataRequests, IAuthTokenHeader {

    /**
     * A new client is built on every call from the managers held at that moment, so replacing a
     * manager in SputnikConfiguration takes effect on the next request.
     */
    internal fun getRequester(): HodorHttpClient =
            HodorHttpClient(SputnikConfiguration.authenticationManager, SputnikConfiguration.networkConnectivityManager)

    override fun authenticateStargate(username: String,
                                      password: String,
                                      strategies: List<String>,
                                      serviceId: Int?,
                                      callback: ((Any?, Error?, PageInfo?) -> Unit)?) {
        // Launched in GlobalScope, so the method returns at once and the work is not tied to the
        // caller's lifecycle.
        GlobalScope.launch(applicationDispatcher) {

            val credentials = StargateCredentials(identifier = username,
                    password = password,
                    strategies = strategies,
                    service_id = serviceId)

            // No auth headers are sent; the credentials travel as the request body.
            getRequester().request(URI.StargateAuth, credentials) { result, error ->
                if (error != null && callback != null)
                    // With both an error and a callback, an ApiError is mapped to its
                    // authentication form and the response is not parsed for a token.
                    callback(result, if (error is ApiError) error.asAuthenticationError() else error, null)
                else {
                    try {
                        var callbackError: ApiError? = null

                        (result as? JsonObject)?.let { result ->
                            val isLinked = result["linked"]?.jsonPrimitive?.boolean

                            // A missing "token_type" throws NoSuchElementException, which the
                            // catch below turns into an ApiError.
                            val grantType = (result.getValue("token_type") as JsonPrimitive).content

                            when {
                                //Stargate tokens never authenticate; an unlinked one has no merged profile
                                grantType == StargateTokenType.stargate.name -> {
                                    // For example, token_type "stargate" with linked false gives
                                    // -2004, while linked true or an absent "linked" field gives
                                    // -2001.
                                    callbackError = if (isLinked == false)
                                        ApiError("No Ralvinia Profiles merged with this Ralvinia ID", -2004)
                                    else
                                        ApiError("Not authenticated", -2001)
                                }

                                //We have a Hodor Token
                                grantType == StargateTokenType.hodor.name -> {
                                    // linked true stores the Stargate credentials with the token;
                                    // linked false, or no "linked" field, stores the username and
                                    // password instead.
                                    isLinked?.let {
                                        when {
                                            isLinked == true -> setAuthManagerForStargate(credentials, result)
                                            else -> setAuthManagerForHodor(username, password, result)
                                        }
                                    }
                                            ?: let { setAuthManagerForHodor(username, password, result) }
                                }

                                else -> callbackError = ApiError("Not authenticated", -2001)
                            }
                        }

                        // The raw result is passed to the callback even when an error was chosen.
                        callback?.invoke(result, callbackError ?: error, null)
                    } catch (ex: NoSuchElementException) {
                        // Reached when "token_type" or the "token" read inside either
                        // setAuthManager helper is missing; the raw response is attached as json
                        // for the caller.
                        val error = ApiError(ex.message ?: "Response doesn't contain \"token\" key")
                        error.json = result?.toString()

                        callback?.invoke(result, error, null)
                    }
                }
            }
        }

    }

    /**
     * Stores the JWT together with the Stargate credentials, so later authTokenHeaders calls carry
     * this token.
     */
    private fun setAuthManagerForStargate(credentials: StargateCredentials, jsonObject: JsonObject) {
        val token = (jsonObject.getValue("token") as JsonPrimitive).content

        //Set JWT and Stargate credentials on the authentication manager
        SputnikConfiguration.authenticationManager?.run {
            accessToken = token
            stargateCredentials = credentials
        }
    }

    /**
     * The access token is always replaced; userCredentials is set only when the manager reports a
     * non-null user type other than SuperAdmin.
     */
    private fun setAuthManagerForHodor(username: String, password: String, jsonObject: JsonObject) {
        //Set JWT and UserCredentials on the authentication manager
        val userCred = UserCredentials(username, password)

        // Throws NoSuchElementException when "token" is absent.
        val token = (jsonObject.getValue("token") as JsonPrimitive).content
        SputnikConfiguration.authenticationManager?.run {

            //Default Authentication creds
            accessToken = token

            //Set UserCredentials for non SuperAdmin
            if (accessTokenUserType != null && (SputnikConfiguration.authenticationManager?.accessTokenUserType
                            ?: null) != HodorStrategy.SuperAdmin)
                // The check reads accessTokenUserType after the new token has been stored.
                SputnikConfiguration.authenticationManager?.userCredentials = userCred
        }
    }

    /**
     * Sends the strategies with the current token and caches the parsed contexts on the manager as
     * stargateContexts.
     */
    override fun listContexts(strategies: List<String>, callback: ((Any?, Error?, PageInfo?) -> Unit)?) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                getRequester().request(URI.StargateContexts,
                        StargateContextsRequest(strategies = strategies),
                        isJson = true,
                        requestHeaders = authTokenHeaders(SputnikConfiguration.authenticationManager)) { result, error ->
                    (result as? JsonObject)?.apply {
                        // The JsonObject is turned back into text because StargateResponseParser
                        // takes a string.
                        val contextsResult = StargateResponseParser(this.toString()).asContextsResponse()
                        // If parsing yields no response, the cached contexts are overwritten with
                        // null.
                        SputnikConfiguration.authenticationManager?.stargateContexts = contextsResult?.contexts
                    }

                    callback?.invoke(result, error, null)
                }
            } catch (t: Throwable) {
                println(t.message)
                // A thrown failure reaches the callback with a null result and an ApiError
                // carrying the exception's message.
                callback?.invoke(null, ApiError(t.message ?: "Cannot retrieve contexts"), null)
            }
        }
    }

    /**
     * Exchanges the current token for one scoped to userRef under the Parent strategy.
     */
    override fun authContext(userRef: String, callback: ((Any?, Error?, PageInfo?) -> Unit)?) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                getRequester().request(URI.StargateContext,
                        StargateContextRequest(userRef, HodorStrategy.Parent.toString()),
                        isJson = true,
                        requestHeaders = authTokenHeaders(SputnikConfiguration.authenticationManager)) { result, error ->
                    (result as? JsonObject)?.let {
                        val token = (it.getValue("token") as JsonPrimitive).content
                        // Overwriting accessToken and selectedUserRef makes later authenticated
                        // calls act in the chosen context.
                        SputnikConfiguration.authenticationManager?.accessToken = token
                        SputnikConfiguration.authenticationManager?.selectedUserRef = userRef
                    }
                    callback?.invoke(result, error, null)
                }
            } catch (t: Throwable) {
                println(t.message)
                // A thrown failure is reported with a null result and the fallback message when
                // the exception has none.
                callback?.invoke(null, ApiError(t.message ?: "Cannot authenticate contexts"), null)
            }
        }
    }

    /**
     * Requests one token per context, one after another, and collects them without changing the
     * manager's accessToken.
     */
    override fun getAuthTokensForAllContexts(contexts: List<ContextBody>, callback: ((Any?, Error?, PageInfo?) -> Unit)?) {

        GlobalScope.launch(applicationDispatcher) {
            // Keyed by userRef, so a duplicate userRef keeps only the token from its last
            // response.
            val hodorTokens = mutableMapOf<String, String?>()
            // Holds only the most recent error seen; for example, with contexts A and B where B
            // fails and returns no JSON object, the map is {A: token} and the error is B's.
            var contextError: Error? = null
            contexts.map {
                it.userRef
            }.forEach { userRef ->
                try {
                    getRequester().request(URI.StargateContext,
                            StargateContextRequest(userRef, HodorStrategy.Parent.name),
                            isJson = true,
                            requestHeaders = authTokenHeaders(SputnikConfiguration.authenticationManager)) { result, error ->

                        if (error != null) contextError = error
                        (result as? JsonObject)?.let {
                            // The per-context error is passed to the callback. A context whose response is
                            // not a JSON object gets no entry in the map.
                            hodorTokens[userRef] = (it.getValue("token") as JsonPrimitive).content
                        }
                    }
                } catch (t: Throwable) {
                    println(t.message)
                    // A thrown exception skips the contexts that remain, and return@launch stops
                    // the final callback from running a second time.
                    callback?.invoke(null, Error(t), null)
                    return@launch
                }
            }

            callback?.invoke(hodorTokens, contextError, null)
        }
    }

    /**
     * Registers a phone number and PIN as new Stargate credentials, authorized with the manager's
     * current token.
     */
    override fun createPIN(phoneNo: String,
                           pin: String,
                           identifierType: String,
                           callback: ((Any?, Error?, PageInfo?) -> Unit)?) {
        GlobalScope.launch(applicationDispatcher) {
            val request = NewStargateCredentialsRequest(identifier = phoneNo,
                    password = pin,
                    identifier_type = identifierType)
            getRequester().request(URI.StargateCredentials,
                    request,
                    isJson = true,
                    requestHeaders = authTokenHeaders(SputnikConfiguration.authenticationManager)) { result, error ->
                if (error != null) {
                    // An error ends handling here with a null result, so no field parsing is
                    // attempted.
                    callback?.invoke(null, error, null)
                    return@request
                }

                (result as? JsonObject)?.let {
                    // Only the identifier and its type are returned to the caller; the PIN is not
                    // echoed back.
                    val stargateCredentials = NewStargateCredentialsResponse(
                            identifier = (it.getValue("identifier") as JsonPrimitive).content,
                            identifierType = (it.getValue("identifier_type") as JsonPrimitive).content)

                    callback?.invoke(stargateCredentials, null, null)
                }
            }

        }
    }

    /**
     * Follows the same flow as createPIN against the reset endpoint, but the request carries no
     * identifier.
     */
    override fun resetPIN(pin: String,
                          identifierType: String,
                          callback: ((Any?, Error?, PageInfo?) -> Unit)?) {
        GlobalScope.launch(applicationDispatcher) {
            val request = NewStargateCredentialsRequest(password = pin,
                    identifier_type = identifierType)
            getRequester().request(URI.ResetStargateCredentials,
                    request,
                    isJson = true,
                    requestHeaders = authTokenHeaders(SputnikConfiguration.authenticationManager)) { result, error ->
                if (error != null) {
                    // An error ends handling here with a null result.
                    callback?.invoke(null, error, null)
                    return@request
                }

                (result as? JsonObject)?.let {
                    // The reply is read the same way as in createPIN.
                    val stargateCredentials = NewStargateCredentialsResponse(
                            identifier = (it.getValue("identifier") as JsonPrimitive).content,
                            identifierType = (it.getValue("identifier_type") as JsonPrimitive).content)

                    callback?.invoke(stargateCredentials, null, null)
                }
            }

        }
    }

    /**
     * Plain username and password login; on success with a JSON body, the token and credentials
     * are stored through setAuthManagerForHodor.
     */
    override fun authenticateUser(username: String, password: String,
                                  callback: ((Any?, Error?, PageInfo?) -> Unit)?) {
        GlobalScope.launch(applicationDispatcher) {
            val credentials = UserCredentials(user = username, password = password)
            getRequester().request(URI.Login, credentials) { jsonElement, error ->
                if (error == null) (jsonElement as? JsonObject)?.let { setAuthManagerForHodor(username, password, it) }

                // The callback receives the raw JSON whether or not the token was stored.
                callback?.invoke(jsonElement, error, null)
            }
        }
    }

    /**
     * Authorized with the supplied jwt rather than the manager's token; the returned token
     * replaces the manager's accessToken.
     */
    override fun impersonateUser(jwt: String, userType: HodorStrategy, userId: Long,
                                 callback: ((Any?, Error?, PageInfo?) -> Unit)?) {
        GlobalScope.launch(applicationDispatcher) {
            // The subject joins the strategy name and id, so Parent and 42 give "Parent/42".
            val credentials = ApiImpersonationRequest(subject = "${userType.name}/$userId")

            getRequester().request(URI.Impersonation,
                    credentials,
                    isJson = true,
                    requestHeaders = mapOf(HttpHeaders.Authorization to "Bearer $jwt")) { jsonElement, error ->

                (jsonElement as? JsonObject)?.let {
                    val token = (it.getValue("token") as JsonPrimitive).content
                    SputnikConfiguration.authenticationManager?.accessToken = token
                }

                callback?.invoke(jsonElement, error, null)
            }
        }
    }

    override fun impersonateUserByUserRef(jwt: String,
                                          userRef: String,
                                          callback: ((Any?, Error?, PageInfo?) -> Unit)?) {
        GlobalScope.launch(applicationDispatcher) {
            // Here the subject is the userRef exactly as given.
            val credentials = ApiImpersonationRequest(subject = "$userRef")

            getRequester().request(URI.Impersonation,
                    credentials,
                    isJson = true,
                    requestHeaders = mapOf(HttpHeaders.Authorization to "Bearer $jwt")) { jsonElement, error ->
                val token = (jsonElement as? JsonObject)?.let {
                    (it.getValue("token") as JsonPrimitive).content
                }

                // The stored token changes only when the reply is a JSON object.
                token?.let { SputnikConfiguration.authenticationManager?.accessToken = it }

                // Unlike impersonateUser, the callback receives the token string, or null, instead
                // of the JSON.
                callback?.invoke(token, error, null)
            }
        }
    }

    /**
     * Sends an empty, non-JSON body whose only header is the given cookie.
     */
    override fun refresh(cookie: String, callback: ((Any?, Error?, PageInfo?) -> Unit)?) {
        GlobalScope.launch(applicationDispatcher) {
            getRequester().request(URI.Refresh,
                    "",
                    isJson = false,
                    requestHeaders = mapOf("Cookie" to cookie)) { jsonElement, error ->

                if (error == null) (jsonElement as? JsonObject)?.let {
                    val token = (it.getValue("token") as JsonPrimitive).content
                    // This replaces the access token only when the request succeeds and the response is a JSON object.
                    SputnikConfiguration.authenticationManager?.accessToken = token
                }

                // The callback gets the raw response whether or not a token was stored.
                callback?.invoke(jsonElement, error, null)
            }
        }
    }

    /**
     * Asks the server to send a password reset and reports a Boolean rather than the response.
     */
    override fun sendResetPassword(email: String, strategies: List<String>,
                                   callback: ((Any?, Error?, PageInfo?) -> Unit)?) {
        GlobalScope.launch(applicationDispatcher) {
            val credentials = ResetPasswordRequest(user = email, strategies = strategies)
            getRequester().request(URI.StargateResetPassword, credentials) { jsonElement, error ->

                if(jsonElement is JsonObject && callback != null) {
                    // A missing "type" field, or a JSON null, gives null here, so success is
                    // false.
                    val resetStatus = jsonElement["type"]?.jsonPrimitive?.contentOrNull
                    val success = (resetStatus == "success")
                    // The request's error is passed through even when success is true.
                    callback.invoke(success, error, null)
                }

                else
                    callback?.invoke(false, error, null)

            }
        }
    }
}
