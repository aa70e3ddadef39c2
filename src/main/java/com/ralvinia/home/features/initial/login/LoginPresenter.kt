/*
 * Drives the login screen: it checks input, signs in through SputnikClient, lists and selects
 * profile contexts, and registers the device for push notifications, reporting each outcome to an
 * optional view. Network calls run inside doAsync, and their results are switched back with
 * uiThread before the view is touched. Every view call is null-safe, so results that arrive after
 * detachView are dropped. Chosen and listed contexts are kept in ContextRepository. getFCMToken is
 * independent of sign-in and registers only when the token differs from the stored one.
 */
package com.ralvinia.home.features.initial.login

import android.content.Context
import android.os.Build
import androidx.preference.PreferenceManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.velralin.model.ParentGuardian
import com.velralin.model.User
import com.ralvinia.home.R
import com.ralvinia.home.common.security.PasswordSecurity
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.common.validation.Validation
import com.ralvinia.home.helpers.NotificationHandler
import com.ralvinia.home.helpers.SharedPreferencesHelpers
import com.ralvinia.home.repositories.ContextRepository
import com.ralvinia.home.sputnik.SputnikClient
import hodor.authentication.HodorStrategy
import model.errors.ApiError
import model.stargate.ContextBody

class LoginPresenter(var view: ILoginView? = null) : ILoginPresenter {

    override fun detachView() {
        this.view = null
    }

    /**
     * Both validators run on every call, so each empty field gets its own message. Only the
     * empty-field errors are shown here, so input that fails some other rule returns false with no
     * message set.
     */
    override fun isUserInputValid(username: String, password: String): Boolean {
        val emailValidationResponse = Validation().validateUsername(username)
        val passwordValidationResponse = Validation().validatePassword(password)

        val isDataValid = emailValidationResponse.error == null && passwordValidationResponse.error == null
        return if (isDataValid) {
            true
        } else {
            if (emailValidationResponse.error == Validation.ValidationError.USERNAME_IS_EMPTY) {
                view?.showUsernameErrorMessage(R.string.required_field_error)
            }
            if (passwordValidationResponse.error == Validation.ValidationError.PASSWORD_IS_EMPTY) {
                view?.showPasswordErrorMessage(R.string.required_field_error)
            }
            false
        }
    }

    /**
     * A successful call is not enough on its own: the token's user type decides the outcome. Only
     * Parent, DiscoverGuardian and QKGuardian reach onAuthenticateSuccessful, after the account is
     * set up in the view; Xplorer and every other type get an error.
     */
    override fun authenticate(email: String, password: String) {
        doAsync {
            SputnikClient.authenticate(email, password) { success, error ->
                if (success) {
                    uiThread {
                        when (SputnikClient.authenticationManager?.accessTokenUserType) {
                            HodorStrategy.Parent, HodorStrategy.DiscoverGuardian, HodorStrategy.QKGuardian -> {
                                view?.setUpNewUserInAccountManager(null, true)
                                view?.onAuthenticateSuccessful()
                            }
                            HodorStrategy.Xplorer -> view?.showError(Error("hub guest"))
                            else -> view?.showError(Error("not parent or guardian"))
                        }
                    }

                }
                else {
                    uiThread {
                        // API error code -2004 is mapped to its own message, while any other
                        // failure, ApiError or not, is passed to the view unchanged.
                        if (error is ApiError && error.code == -2004) {
                            view?.showError(Error("link stargate contexts"))
                        } else {
                            view?.showError(error)
                        }
                    }
                }
            }
        }
    }

    override fun getProfileContexts() {
        doAsync {
            SputnikClient.listContexts { contexts, error ->
                if (contexts != null) {
                    uiThread {
                        // The list is stored before the view receives it, so code reading the
                        // repository during showProfileContexts already sees it.
                        ContextRepository().setContextList(contexts)
                        view?.showProfileContexts(contexts)
                    }
                } else {
                    uiThread {
                        view?.showError(error)
                    }
                }
            }
        }
    }

    override fun authProfileContext(context: ContextBody) {
        doAsync {
            SputnikClient.authContext(context.userRef) { success, error ->
                if (success) {
                    uiThread {
                        // The current context is saved only after authContext succeeds, so a
                        // failed switch leaves the earlier one in place.
                        ContextRepository().setCurrentContext(context)
                        view?.onAuthContextSuccessful(context.userRef)
                    }
                } else {
                    uiThread {
                        view?.showError(error)
                    }
                }
            }
        }
    }

    /**
     * Unlike the methods above, this has no doAsync or uiThread wrapping, so the completion runs
     * wherever SputnikClient calls back. The error is discarded, which leaves null data as the
     * only failure signal.
     */
    override fun getUser(completion: (user: com.velralin.model.User?) -> Unit) {
        SputnikClient.getUser { data, error ->
            completion(data)
        }
    }

    override fun getParentGuardian(completion: (parentGuardian: com.velralin.model.ParentGuardian?) -> Unit) {
        SputnikClient.getParentGuardian { parentGuardian ->
            completion(parentGuardian)
        }
    }

    override fun encryptPassword(plainText: String, context: Context)
            = PasswordSecurity.encryptPassword(plainText, context)

    /**
     * A task that completes unsuccessfully is ignored without any report. Only exceptions thrown
     * while the token request is being set up reach Crashlytics.
     */
    override fun getFCMToken(context: Context) {
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result
                    registerNotification(token, context)
                }
            }
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    private fun registerNotification(deviceToken: String, context: Context) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val sharedPrefs = SharedPreferencesHelpers(prefs)

        // An unchanged token skips both channel creation and registration.
        if (sharedPrefs.getFCMToken() != deviceToken) {
            // Notification channels exist only from Android O onward, so older devices go straight
            // to registration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create the NotificationChannel
                val handler = NotificationHandler()
                handler.createNotificationChannel(context, context.getString(R.string.fcm_default_channel_id), "Ralvinia Notifications")
            }

            doAsync {
                // The repository flag picks between registering the token for every context or for
                // just one, and this check runs off the main thread.
                if (ContextRepository.hasMultipleProviderContexts) {
                    RegisterNotificationForAllContexts.execute(deviceToken, context)
                } else {
                    RegisterNotificationForSingleContext.execute(deviceToken, context)
                }
            }
        }
    }
}
