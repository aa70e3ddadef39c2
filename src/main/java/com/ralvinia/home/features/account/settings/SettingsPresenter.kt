/*
 * Logs the user out in three chained steps, each handing the next step in as a completion
 * callback. First it unlinks the stored push token from the server, then it removes the device
 * account if one exists. Last, finishSession wipes the repositories, the cache, both preference
 * stores and the Firebase sign-in, and asks the view to show the login screen. The view is held
 * only between attachView and detachView. While it is null, the failure dialog is skipped and
 * logout goes on, but no login screen is requested.
 */
package com.ralvinia.home.features.account.settings

import android.accounts.Account
import android.content.Context
import androidx.preference.PreferenceManager
import com.ralvinia.home.common.firebase.FirebaseUserAuthenticator
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.helpers.SharedPreferencesHelpers
import com.ralvinia.home.network.account.AccountAuthenticator
import com.ralvinia.home.repositories.ContextRepository
import com.ralvinia.home.repositories.MomentsUploadRepository
import com.ralvinia.home.repositories.ObservationDetailRepository
import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.home.repositories.UserRepository
import com.ralvinia.home.sputnik.AuthenticationManager
import com.ralvinia.home.sputnik.SputnikClient
import com.ralvinia.home.sputnik.caching.CacheManager
import com.ralvinia.home.sputnik.reset

class SettingsPresenter {
    /**
     * Nullable so that callbacks arriving after detachView reach no view.
     */
    private var logoutView: ILogoutView? = null

    fun attachView(view: ILogoutView) {
        this.logoutView = view
    }

    fun detachView() {
        this.logoutView = null
    }

    fun logout(context: Context) {
        unlinkFCMToken(context) {
            val accountAuthenticator = AccountAuthenticator(context)
            val account: Account? = accountAuthenticator.getAccountInAccountManager()
            // With no account to remove, the session is finished at once instead of waiting on a
            // removal callback.
            if (account != null) {
                accountAuthenticator.removeAccount(account) {
                    this.finishSession(context)
                }
            } else {
                this.finishSession(context)
            }
        }
    }

    /**
     * Data is cleared before the login screen is requested, so the next screen starts with empty
     * stores.
     */
    internal fun finishSession(context: Context) {
        this.clearAllUserData(context)
        this.logoutView?.showLoginScreen()
    }

    private fun clearAllUserData(context: Context) {
        MomentsUploadRepository().removeAllItems()
        ObservationDetailRepository().clear()
        ParentGuardianRepository().clear()
        UserRepository().clear()
        ContextRepository().clear()
        CacheManager.clearCache()
        (SputnikClient.authenticationManager as? AuthenticationManager)?.reset()
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val sharedPreferencesHelpers = SharedPreferencesHelpers(sharedPreferences)
        sharedPreferencesHelpers.clearPreferences()
        // The store named FlutterSharedPreferences is cleared as well as the default one.
        val flutterPreferences = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
        val flutterPreferencesHelper = SharedPreferencesHelpers(flutterPreferences)
        flutterPreferencesHelper.clearPreferences()
        FirebaseUserAuthenticator().signOutFirebaseUser()
    }

    private fun unlinkFCMToken(context: Context, completion: () -> Unit) {
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val fcmToken = SharedPreferencesHelpers(defaultSharedPreferences).getFCMToken()

        // An empty token leaves nothing to unlink, so completion runs straight away on the calling
        // thread.
        if (fcmToken.isNotEmpty()) {
            doAsync {
                // With several provider contexts, the token is unlinked per context with retry on
                // failure. Otherwise one unlink call is made, and its outcome is not checked
                // before completion.
                if (ContextRepository.hasMultipleProviderContexts) {
                    uiThread {
                        unlinkTokenForAll(context, fcmToken, completion)
                    }
                } else {
                    SputnikClient.unlinkDeviceToken(fcmToken) {
                        uiThread {
                            completion()
                        }
                    }
                }
            }
        } else {
            completion()
        }
    }

    /**
     * Fetches the context list, maps the contexts to auth tokens, then unlinks the token for all
     * of them. A null list, an empty token map or an unsuccessful unlink each lead to the failure
     * dialog.
     */
    internal fun unlinkTokenForAll(context: Context, deviceToken: String, completion: () -> Unit) {
        doAsync {
            ContextRepository().requestContextList { contexts ->
                if (contexts == null) {
                    uiThread {
                        displayLogoutFailedDialog(context, deviceToken, completion)
                    }
                }
                contexts?.let {
                    SputnikClient.getAuthTokensMap(it) { contextsWithTokens, _ ->
                        if (contextsWithTokens.isNullOrEmpty()) {
                            uiThread {
                                displayLogoutFailedDialog(context, deviceToken, completion)
                            }
                        } else {
                            SputnikClient.unlinkDeviceTokenForAll(contextsWithTokens, deviceToken) { success ->
                                uiThread {
                                    if (success) completion() else displayLogoutFailedDialog(context, deviceToken, completion)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Choosing to try again re-enters unlinkTokenForAll with the same token and completion, so the
     * user can repeat until it succeeds. Declining continues the logout with the token still
     * linked.
     */
    internal fun displayLogoutFailedDialog(context: Context, deviceToken: String, completion: () -> Unit) {
        val view = logoutView
        if (view == null) {
            completion()
            return
        }
        view.showLogoutFailedDialog { tryAgain ->
            if (tryAgain) {
                unlinkTokenForAll(context, deviceToken, completion)
            } else {
                completion()
            }
        }
    }
}
