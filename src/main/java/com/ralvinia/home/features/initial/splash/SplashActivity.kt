/*
 * Runs the launch screen: it waits for a connectivity broadcast, fetches remote config and then
 * either shows an update prompt or routes the user to the welcome, login or home screen. Control
 * flows from onResume (which registers the receiver) to onReceive, then loadData, then the remote
 * config completion listener. From there, the result of the presenter's shouldShowVersionUpdate
 * selects either the update-view callbacks or showOnboardingFlows. The binding, the presenter and
 * the default shared preferences are shared across these steps. The receiver is paired with
 * onResume/onPause, and the presenter's view and preferences are paired with onCreate/onDestroy.
 */
package com.ralvinia.home.features.initial.splash

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.google.firebase.FirebaseApp
import com.ralvinia.home.R
import com.ralvinia.home.common.firebase.FirebaseUserAuthenticator
import com.ralvinia.home.common.utilities.AppVersionUtilities
import com.ralvinia.home.databinding.ActivitySplashBinding
import com.ralvinia.home.features.HomeActivity
import com.ralvinia.home.features.initial.login.LoginActivity
import com.ralvinia.home.features.initial.welcome.WelcomeActivity
import com.ralvinia.home.features.shared.versionupdater.IVersionUpdateView
import com.ralvinia.home.features.shared.versionupdater.VersionUpdatePresenter
import com.ralvinia.home.helpers.RemoteConfigHelper
import com.ralvinia.home.helpers.SharedPreferencesHelpers
import com.ralvinia.home.model.classes.ApiUpdateInformation
import com.ralvinia.home.model.mapper.RemoteConfigAPIModelMapper
import com.ralvinia.home.network.account.AccountAuthenticator
import com.ralvinia.home.network.errors.ErrorType
import com.ralvinia.home.viewmodels.general.UserViewModel

class SplashActivity : AppCompatActivity(), IVersionUpdateView {
    private lateinit var binding: ActivitySplashBinding
    private val versionUpdatePresenter = VersionUpdatePresenter()

    /**
     * Extra key looked for in the launch intent; its presence makes showHomeActivity treat the
     * launch as coming from a notification.
     */
    private val googleMessageIDKey = "google.message_id"

    companion object {
        const val KEY_APP_STARTED_FROM_NOTIFICATION = "KEY_APP_STARTED_FROM_NOTIFICATION"
    }

    /**
     * Calls loadData for every broadcast delivered while the activity is resumed, so loading can
     * run more than once per visit.
     */
    private val networkConnectionReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context?,
                intent: Intent?
            ) {
                // Broadcasts without extras are ignored entirely, so nothing is loaded and no
                // error is shown for them.
                if (context != null && intent != null && intent.extras != null) {
                    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                    // If the service is not a ConnectivityManager, or there is no active network,
                    // the result falls back to false and the offline message is shown.
                    val manager = if (connectivityManager is ConnectivityManager) connectivityManager else null
                    this@SplashActivity.loadData(manager?.activeNetworkInfo?.isConnected ?: false)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before inflating so the inflated views resolve their attributes from
        // it.
        setTheme(R.style.Home_Dark_NoActionBar)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Firebase is initialised here, ahead of the remote config fetch and sign-in that happen
        // later in the flow.
        FirebaseApp.initializeApp(this)

        AppVersionUtilities.setAppVersion(binding.tvAppVersion, R.string.version, this)

        // The presenter holds this view and the preferences until onDestroy releases them.
        versionUpdatePresenter.attachView(this)
        versionUpdatePresenter.attachSharedPreferences(
            PreferenceManager.getDefaultSharedPreferences(
                this
            )
        )
    }

    override fun onResume() {
        super.onResume()
        registerReceiver(
            networkConnectionReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    private fun loadData(isConnectedToInternet: Boolean) {
        if (isConnectedToInternet) {
            // Hides any offline pill left over from an earlier broadcast once connectivity is
            // reported.
            binding.pvErrorMessage.visibility = View.GONE
            RemoteConfigHelper().remoteConfig.fetchAndActivate()
                .addOnCompleteListener {
                    // The complete listener runs whether the fetch succeeded or failed, so this
                    // check reads whatever config values are active at that point.
                    if (versionUpdatePresenter.shouldShowVersionUpdate(RemoteConfigHelper().getForceUpdateInformation())) {
                        // Only a non-null, successfully mapped value reaches the presenter;
                        // otherwise this branch ends without showing a view or starting
                        // onboarding.
                        val forceUpdateInformation = RemoteConfigHelper().getForceUpdateInformation()
                        if (forceUpdateInformation != null) {
                            val information =
                                RemoteConfigAPIModelMapper.toApiUpdateInformation(forceUpdateInformation)
                            if (information != null) {
                                versionUpdatePresenter.setApiUpdateInformation(information)
                            }
                        }
                    } else {
                        showOnboardingFlows()
                    }
                }
        } else {
            showErrorMessage(R.string.offline_message)
        }
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(networkConnectionReceiver)
    }

    /**
     * Routing order: the welcome flag wins first. Otherwise, exactly one stored account signs in
     * to Firebase under its name and waits for user data. Zero accounts go to login. For example,
     * three accounts are all removed and then login is shown.
     */
    private fun showOnboardingFlows() {
        val sharedPreferencesHelper =
            SharedPreferencesHelpers(
                PreferenceManager.getDefaultSharedPreferences(
                    this
                )
            )
        if (sharedPreferencesHelper.getDisplayWelcomeScreen()) {
            showWelcomeActivity()
        } else {
            val accountAuthenticator = AccountAuthenticator(this)
            if (accountAuthenticator.hasAccountInAccountManager()) {
                if (accountAuthenticator.getStoredAccountsCounts() == 1) {
                    accountAuthenticator.getAccountInAccountManager()?.let {
                        FirebaseUserAuthenticator().signInFirebaseUser(it.name)
                    }
                    // Navigation from here on is decided by the user observer, not by this method.
                    addUserDataObserver()
                } else {
                    accountAuthenticator.removeAllAccounts()
                    showLoginActivity()
                }
            } else {
                showLoginActivity()
            }
        }
    }

    /**
     * An emission of null, or a pair whose second value is null, leads to home. UNKNOWN errors go
     * to login with the message and code. UNAUTHORIZED and NO_NETWORK show a pill and stay on this
     * screen, and any other error type does nothing.
     */
    private fun addUserDataObserver() {
        val userViewModel = UserViewModel()
        userViewModel.currentUser.observe(this) {
            if (it == null) {
                showHomeActivity()
            } else {
                if (it.second != null) {
                    when (it.second?.errorType) {
                        ErrorType.UNAUTHORIZED -> showErrorMessage(R.string.unauthorised_error)
                        ErrorType.UNKNOWN -> showLoginActivity(
                            it.second?.message,
                            it.second?.errorCode
                        )
                        ErrorType.NO_NETWORK -> showErrorMessage(R.string.offline_message)
                        else -> {}
                    }
                } else {
                    showHomeActivity()
                }
            }
        }
    }

    /**
     * Reuses the single pill view that loadData hides again when connectivity returns.
     */
    private fun showErrorMessage(@StringRes errorRes: Int) {
        with(binding.pvErrorMessage) {
            visibility = View.VISIBLE
            tvPillTitle.text = getString(errorRes)
            ivPillIcon.setImageDrawable(
                ContextCompat
                    .getDrawable(context, R.drawable.ic_sad_msg)
            )
        }
    }

    private fun showHomeActivity() {
        val intent = Intent(this, HomeActivity::class.java)
        val targetExtras = this.intent.extras

        // For a notification launch, this clears any activities above an existing HomeActivity and
        // forwards every launch extra along with the flag.
        if (targetExtras != null && targetExtras.keySet().contains(googleMessageIDKey)) {
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(KEY_APP_STARTED_FROM_NOTIFICATION, true)
            intent.putExtras(targetExtras)
        }
        startActivity(intent)
        // Finishing removes the splash screen from the back stack, so pressing back does not
        // return to it.
        finish()
    }

    private fun showWelcomeActivity() {
        val intent = Intent(this, WelcomeActivity::class.java)
        // Clearing the task makes the welcome screen the root of a fresh task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    private fun showLoginActivity(
        error: String? = null,
        errorCode: Int? = null
    ) {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("ARG_ERROR", error)
        intent.putExtra("ARG_ERROR_CODE", errorCode)
        // This is false only when the error equals that exact text; with the default null error it
        // is true.
        intent.putExtra(
            "ARG_IS_ADDING_NEW_ACCOUNT",
            error != "stargate context id missing or does not exists"
        )
        startActivity(intent)
        finish()
    }

    /**
     * The forced prompt cannot be dismissed, and its action opens the URL if one is present and
     * then hides the view. Nothing in this method continues onboarding.
     */
    override fun showForcedUpdateView(updateInformation: ApiUpdateInformation) {
        binding.informationView.setTitle(getString(R.string.update_required))
        updateInformation.description?.let { binding.informationView.setDescription(it) }
        binding.informationView.setIsDismissable(false)
        binding.informationView.setActionButtonOnClickListener {
            updateInformation.url?.let { showUpdateUrl(it) }
            binding.informationView.hide()
        }
        binding.informationView.show()
    }

    /**
     * Only the dismiss path calls onViewDismissed and so continues onboarding; the action button
     * just opens the URL and hides the view.
     */
    override fun showOptionalUpdateView(updateInformation: ApiUpdateInformation) {
        binding.informationView.setTitle(getString(R.string.update_available))
        updateInformation.description?.let { binding.informationView.setDescription(it) }
        binding.informationView.setIsDismissable(
            true
        ) {
            binding.informationView.hide()
            onViewDismissed()
        }
        binding.informationView.setActionButtonOnClickListener {
            updateInformation.url?.let { showUpdateUrl(it) }
            binding.informationView.hide()
        }
        binding.informationView.show()
    }

    override fun showUpdateUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)

        // Play Store links are pinned to the store app's package; any other URL goes to whichever
        // handler the system picks.
        when (url.contains("play.google.com/store")) {
            true -> intent.setPackage("com.android.vending")
            false -> {}
        }

        startActivity(intent)
    }

    override fun setVersionUpdateViewVisibility(isVisible: Boolean) {
        if (!isVisible) {
            binding.informationView.hide()
        } else {
            binding.informationView.show()
        }
    }

    /**
     * Turns off the update prompt flag and stores the current update info in preferences, then
     * resumes the normal routing.
     */
    override fun onViewDismissed() {
        SharedPreferencesHelpers(
            PreferenceManager.getDefaultSharedPreferences(this)
        ).setShowVersionUpdate(false)
        // If the config currently holds no update information, only the flag is cleared.
        RemoteConfigHelper().getForceUpdateInformation()?.let {
            SharedPreferencesHelpers(
                PreferenceManager.getDefaultSharedPreferences(this)
            ).setRecentVersionUpdateInfo(it)
        }
        showOnboardingFlows()
    }

    /**
     * Detaching here keeps the presenter from holding this activity or its preferences after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        versionUpdatePresenter.removeView()
        versionUpdatePresenter.removeSharedPreferences()
    }
}
