/*
 * Runs login-time impersonation: each network call starts inside doAsync, and its result goes back
 * through uiThread to either a completion lambda or the attached view. Both impersonation paths
 * follow the same steps: impersonate, fetch the user from SputnikClient, hide the progress bar,
 * then pass the user to UserRepository and open home only for a parent guardian, otherwise show
 * the user ID prompt. The view is a nullable reference, so after detachView the remaining
 * callbacks make no view calls.
 */
package com.ralvinia.home.features.initial.login.impersonation

import com.velralin.model.User
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.features.initial.login.ILoginView
import com.ralvinia.home.repositories.UserRepository
import com.ralvinia.home.sputnik.SputnikClient
import com.ralvinia.home.sputnik.presenters.UserPresenter
import hodor.authentication.HodorStrategy

class ImpersonationSessionManager(private var view: ILoginView? = null) {

    /**
     * Callbacks that finish after the screen goes away then skip every view call, because each one
     * uses a safe call.
     */
    fun detachView() {
        view = null
    }

    /**
     * This method is used to authenticate the super admin credentials prior to impersonating anyone.
     *
     * @param completion Boolean is true if super admin credentials type is successfully authenticated, false if not
     *
     */
    fun authenticateSuperAdminCredentials(email: String, password: String, completion: (isAuthenticated: Boolean) -> Unit) {
        doAsync {

            SputnikClient.authenticateUser(email, password) { sputnikUser, errorMessage, _ ->
                uiThread {
                    if (errorMessage == null && sputnikUser != null) {
                        // Only completes true if credentials sent were superAdmin credentials
                        completion(SputnikClient.authenticationManager?.accessTokenUserType == HodorStrategy.SuperAdmin)

                    } else {
                        completion(false)
                    }
                }
            }
        }
    }

    fun impersonateUser(type: HodorStrategy, userId: Long) {
        doAsync {

            SputnikClient.impersonate(type, userId) { _, errorMessage, _ ->

                if (errorMessage == null) {

                    // The impersonation result is discarded, and the user is fetched again so the
                    // presenter can check the role.
                    getUser { user ->
                        uiThread {
                            view?.toggleLoadingProgressBar(show = false)
                            if (user != null) {
                                // Only a parent guardian is saved, paired with null, and sent
                                // home; any other role or a null user goes back to the ID prompt.
                                if (UserPresenter(user).isParentGuardian()) {
                                    UserRepository().setUser(Pair(user, null))
                                    view?.showHomeActivity()
                                } else {
                                    view?.showUserIdPrompt()
                                }
                            } else {
                                view?.showUserIdPrompt()
                            }
                        }


                    }
                } else {
                    uiThread {
                        view?.toggleLoadingProgressBar(show = false)
                        view?.showUserIdPrompt()
                    }
                }
            }

        }
    }

    /**
     * Same flow as impersonateUser, but the target is chosen by a reference string instead of a
     * strategy type and numeric ID.
     */
    fun impersonateUserByUserRef(userRef: String) {
        doAsync {
            SputnikClient.impersonateUserByUserRef(userRef) { _, errorMessage, _ ->
                if (errorMessage == null)
                {
                    getUser { user ->
                    uiThread {
                        view?.toggleLoadingProgressBar(show = false)
                        if (user != null) {
                            if (UserPresenter(user).isParentGuardian()) {
                                UserRepository().setUser(Pair(user, null))
                                view?.showHomeActivity()
                            } else {
                                view?.showUserIdPrompt()
                            }
                        } else {
                            view?.showUserIdPrompt()
                        }
                    }
                }
                }
                else {
                    uiThread {
                        view?.toggleLoadingProgressBar(show = false)
                        view?.showUserIdPrompt()
                    }
                }

            }

        }
    }

    /**
     * The second callback value is dropped, so callers see a failed fetch only as a null user.
     */
    private fun getUser(completion: (User?) -> Unit) {

        SputnikClient.getUser { user, _ ->
            completion(user)
        }
    }
}
