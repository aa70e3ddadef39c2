/*
 * Authenticates the stored account and loads the current user, publishing a user and error pair
 * through a LiveData kept in the companion object so all instances share it. Reading user starts
 * the chain when no user is cached and no request is pending. The chain authenticates, branches on
 * the token's user type, can switch to the saved Stargate context through ContextRepository, and
 * then fetches user details. Each failure goes through setError, which clears isRequesting and
 * posts a null user with a mapped error. The suspend helpers each wrap one SputnikClient callback.
 */
package com.ralvinia.home.repositories

import androidx.lifecycle.MutableLiveData
import com.velralin.model.User
import com.ralvinia.home.network.errors.ErrorUtilities
import com.ralvinia.home.network.errors.Errors
import com.ralvinia.home.sputnik.AuthenticationManager
import com.ralvinia.home.sputnik.SputnikClient
import com.ralvinia.home.sputnik.getAccountDetails
import com.ralvinia.home.sputnik.isStargateUser
import com.ralvinia.home.sputnik.presenters.UserPresenter
import hodor.authentication.HodorStrategy
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import model.errors.ApiError
import model.stargate.ContextBody

class UserRepository {

    companion object {
        private var isRequesting = false
        /**
         * Each of these four messages is wrapped in an Error and passed to setError.
         */
        const val ERROR_NOT_PARENT_OR_GUARDIAN = "not parent or guardian"
        const val ERROR_LINK_STARGATE_CONTEXTS = "link stargate contexts"
        const val ERROR_SHOW_STARGATE_SWITCH_CONTEXT = "stargate context id missing or does not exists"
        const val ERROR_HUB_GUEST = "hub guest"
        private var userLiveData = MutableLiveData<Pair<User?, Errors?>>()
    }

    /**
     * getUserOriginType matches the user's origin string against identifier.
     */
    enum class EnumUserOriginType(val identifier: String) {
        RALVINIA("ralvinia"),
        DISCOVER("discover"),
        QK("qk")
    }

    val user: MutableLiveData<Pair<User?, Errors?>> get() {
        // An error result also has a null user, so reading again after a failure retries
        // authentication.
        if (userLiveData.value?.first == null && !isRequesting) {
            isRequesting = true
            authenticateUser()
        }
        return userLiveData
    }

    suspend fun resetUserPassword(email: String): Boolean {
        return suspendCoroutine { cont ->
            SputnikClient.resetPassword(email) {
                cont.resume(it)
            }
        }
    }

    suspend fun refreshTokenWithCookie(): String? {
        return suspendCoroutine { cont ->
            SputnikClient.refreshTokenWithCookie {
                cont.resume(it)
            }
        }
    }

    /**
     * Refetches details with the current session without authenticating again.
     */
    fun resetUser() {
        getUserDetails()
    }

    /**
     * First authenticates the user to check the type,
     * and then find the user details
     * */
    private fun authenticateUser() {
        val authManager = SputnikClient.authenticationManager as? AuthenticationManager
        // When there is no AuthenticationManager or no account details, only isRequesting is reset
        // and nothing is posted.
        authManager?.getAccountDetails()?.let { (login, password, accountRef) ->
            SputnikClient.authenticate(login, password) { success, error ->
                if (!success) {
                    // Error code -2004 is reported as ERROR_LINK_STARGATE_CONTEXTS instead of the
                    // raw error.
                    if (error is ApiError && error.code == -2004) {
                        setError(Error(ERROR_LINK_STARGATE_CONTEXTS))
                    } else {
                        setError(error)
                    }
                } else {
                    // Only Parent, QKGuardian and DiscoverGuardian tokens go on to load the user.
                    // Xplorer is reported as a hub guest, and any other type, including null, as
                    // not a parent or guardian.
                    when (SputnikClient.authenticationManager?.accessTokenUserType) {
                        HodorStrategy.Parent, HodorStrategy.QKGuardian, HodorStrategy.DiscoverGuardian -> {
                            // Stargate users must first re-enter their saved context, found by the
                            // account reference.
                            if (authManager.isStargateUser()) {
                                authCurrentContextIfStillExists(accountRef)
                            } else {
                                getUserDetails()
                            }
                        }
                        HodorStrategy.Xplorer -> {
                            setError(Error(ERROR_HUB_GUEST))
                        }
                        else -> {
                            setError(Error(ERROR_NOT_PARENT_OR_GUARDIAN))
                        }
                    }
                }
            }
        } ?: run { isRequesting = false }
    }

    /**
     * Clearing isRequesting before posting lets the next read of user retry.
     */
    private fun setError(error: Error?) {
        isRequesting = false
        setUser(Pair(null, ErrorUtilities.getError(error)))
    }

    private fun authCurrentContextIfStillExists(userRef: String?) {
        // getContextForId runs only inside this callback, after the list request has answered.
        ContextRepository().requestContextList {
            if (it != null) { // contexts are linked
                userRef?.let {
                    val context = ContextRepository().getContextForId(userRef)
                    authUserContext(context)
                } ?: setError(Error(ERROR_SHOW_STARGATE_SWITCH_CONTEXT)) // linked context is missing!
            } else {
                setError(Error(ERROR_LINK_STARGATE_CONTEXTS)) // Need to link context
            }
        }
    }

    /**
     * A context that was not found arrives here as null. On success it becomes the current context
     * before details are fetched.
     */
    private fun authUserContext(parentContext: ContextBody?) {
        parentContext?.let {
            SputnikClient.authContext(it.userRef) { isSuccess, error ->
                if (isSuccess) {
                    ContextRepository().setCurrentContext(it)
                    getUserDetails()
                } else {
                    setError(error)
                }
            }
        } ?: setError(Error(ERROR_SHOW_STARGATE_SWITCH_CONTEXT))
    }

    private fun getUserDetails() {
        // A user who is not a parent or guardian is posted as null together with whatever error
        // came back, which may itself be null.
        SputnikClient.getUser { user, error ->
            isRequesting = false
            // only parents and guardians are kept as the current user
            val validUser = if (user != null && UserPresenter(user).isParentGuardian()) user else null
            setUser(Pair(validUser, error))
        }
    }

    /**
     * postValue is asynchronous, so user.value may not show the result immediately.
     */
    fun setUser(result: Pair<User?, Errors?>) {
        userLiveData.postValue(result)
    }

    fun clear() {
        // setValue must run on the main thread, and the next read of user starts authentication
        // again unless a request is pending.
        userLiveData.value = null
    }

    fun getUserOriginType(): EnumUserOriginType? {
        // Reading user may start authentication when no user is cached; an unknown or missing origin
        // maps to null.
        val origin = user.value?.first?.origin
        return when (origin) {
            EnumUserOriginType.RALVINIA.identifier -> EnumUserOriginType.RALVINIA
            EnumUserOriginType.DISCOVER.identifier -> EnumUserOriginType.DISCOVER
            EnumUserOriginType.QK.identifier -> EnumUserOriginType.QK
            else -> null
        }
    }
}
