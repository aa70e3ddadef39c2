/*
 * Shows the login screen and runs sign-in. The view's login button passes the trimmed email and
 * the password to loginUser, which checks the input and connectivity. It then sends them to
 * LoginPresenter or, while impersonation mode is toggled on, to ImpersonationSessionManager. The
 * presenter answers through ILoginView methods such as onAuthenticateSuccessful, showError and
 * showProfileContexts. A successful login branches on the authentication manager's user kind,
 * either loading the user straight away or first choosing a profile context, and ends by storing
 * the account and opening HomeActivity in a cleared task. A connectivity receiver, registered from
 * onResume to onPause, enables the login button and shows any error passed in through the
 * arguments.
 */
package com.ralvinia.home.features.initial.login

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.ralvinia.home.R
import com.ralvinia.home.common.firebase.FirebaseUserAuthenticator
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.isSingle
import com.ralvinia.home.common.network.getLinkAccountsUrl
import com.ralvinia.home.common.utilities.AppVersionUtilities
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.databinding.FragmentLoginBinding
import com.ralvinia.home.features.HomeActivity
import com.ralvinia.home.features.initial.login.impersonation.ImpersonationSessionManager
import com.ralvinia.home.features.shared.selection.provider.ProviderSelectionActivity
import com.ralvinia.home.features.shared.webview.AuthenticatedWebViewActivity
import com.ralvinia.home.model.mapper.withClickableSpan
import com.ralvinia.home.repositories.ContextRepository
import com.ralvinia.home.sputnik.AuthenticationManager
import com.ralvinia.home.sputnik.SputnikClient
import com.ralvinia.home.sputnik.caching.NetworkConnectionManager
import com.ralvinia.home.sputnik.isHodorUser
import com.ralvinia.home.sputnik.isStargateUser
import com.ralvinia.home.sputnik.presenters.UserPresenter
import com.ralvinia.stardust.components.atoms.texts.UserInputField
import com.ralvinia.stardust.interactions.MultipleTapEventListener
import hodor.authentication.HodorStrategy
import model.errors.ApiError
import model.stargate.ContextBody

class LoginFragment : Fragment(), ILoginView, ITaggedFragment {

    /**
     * Backing field for the view binding. It is set in onCreateView and set back to null in
     * onDestroyView.
     */
    private var _binding: FragmentLoginBinding? = null
    /**
     * Non-null accessor; reading it while _binding is null throws, so callers must run between
     * onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Created in onViewCreated; every call goes through ?. so calls made before creation do
     * nothing.
     */
    private var presenter: LoginPresenter? = null
    /**
     * Non-null only while super admin mode is toggled on by addImpersonationTrigger; loginUser
     * checks it to choose the impersonation path.
     */
    private var impersonationSessionManager: ImpersonationSessionManager? = null
    override val TAG: String
        get() = "LoginFragment"

    /**
     * Besides enabling the button, this receiver is the only place where an ARG_ERROR from the
     * arguments gets shown, through setIsLoginEnabled.
     */
    private val networkConnectionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts without extras are ignored, so the button state and any ARG_ERROR message
            // stay as they are.
            if (context != null && intent?.extras != null) {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                val networkInfo = connectivityManager?.activeNetworkInfo
                // A missing service or no active network both count as offline and disable the
                // login button.
                setIsLoginEnabled(networkInfo?.isConnected ?: false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on every view creation, so the event fires again each time the view is rebuilt.
        context?.let { AnalyticsEventLogger(it).logEvent("login_rootview") }
        // The presenter gets this fragment as its ILoginView, and a new one is made for each view
        // creation.
        presenter = LoginPresenter(this)
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // Registered here and unregistered in onPause, so the receiver, which touches binding,
        // only runs while the fragment is resumed.
        context?.registerReceiver(
            networkConnectionReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    override fun onPause() {
        super.onPause()
        context?.unregisterReceiver(networkConnectionReceiver)
    }

    private fun setupView() {
        binding.lvLoginView.apply {
            setLoginButtonListener {
                // The email is trimmed but the password is passed unchanged, so leading or
                // trailing spaces in a password still count.
                loginUser(getEmail().trim(), getPassword())
            }
            setOnForgotEmailListener {
                // Navigation to the forgot email and forgot password screens only works when
                // LoginActivity hosts this fragment; under any other host the tap does nothing.
                if (activity is LoginActivity) {
                    val loginActivity = activity as LoginActivity
                    loginActivity.showForgotEmailFragment()
                }
            }
            setOnForgotPasswordListener {
                if (activity is LoginActivity) {
                    val loginActivity = activity as LoginActivity
                    loginActivity.showForgotPasswordFragment()
                }
            }
        }
        binding.tvAppVersion.also {
            // The app version label doubles as the hidden switch for super admin impersonation.
            addImpersonationTrigger(it)
        }
        binding.tvTroubleLogin.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://forms.example/to/login-help")
            }
            startActivity(intent)
        }
    }

    private fun setIsLoginEnabled(isEnabled: Boolean) {
        // The button state always follows connectivity; the branches below only change which
        // message is shown.
        binding.lvLoginView.setLoginButtonEnabled(isEnabled)
        if (!isEnabled) {
            // Offline shows the sad face and the offline text in the view, and the same text again
            // as a long snackbar.
            context?.getString(R.string.offline_message)?.also {
                binding.lvLoginView.setMessageDrawable(R.drawable.ic_sad_face)
                binding.lvLoginView.setMessage(it)
            }
            Snackbar.make(binding.clLoginViewContainer, R.string.offline_message, Snackbar.LENGTH_LONG).show()
        } else {
            // Online, an ARG_ERROR from the launcher picks a message or an action; with no
            // ARG_ERROR the message area is cleared.
            arguments?.getString("ARG_ERROR")?.let {
                when (it) {
                    "stargate context id missing or does not exists" -> {
                        clearLoginViewMessage()
                        showProfileContexts(ContextRepository.contextList)
                    }
                    "link stargate contexts" -> {
                        clearLoginViewMessage()
                        showLinkStartgateProfileDialog()
                    }
                    "hub guest" -> {
                        // The learn-more text is put into the hub guest message and then made
                        // clickable by showMessageWithSpan.
                        val joinOurRalviniaText = getString(R.string.learn_more)
                        val text = getString(R.string.error_user_is_hub_guest, joinOurRalviniaText)
                        showMessageWithSpan(
                            text,
                            joinOurRalviniaText,
                            "https://support.example/hc/en-us/articles/900004735483#hubguest"
                        )
                    }
                    "not parent or guardian" -> {
                        binding.lvLoginView.setMessage(getString(R.string.error_user_not_parent_guardian))
                    }
                    else -> {
                        if (it.isNotBlank()) {
                            // Error code -2003 gets the merged-account help link, the same as
                            // handleApiError does; a missing ARG_ERROR_CODE reads as 0 and falls
                            // through to the plain message.
                            if (arguments?.getInt("ARG_ERROR_CODE") == -2003) {
                                val joinOurRalviniaText = getString(R.string.learn_more)
                                // The link text is appended with no separator, e.g. "Merged." +
                                // "Learn more" gives "Merged.Learn more".
                                val message = it + joinOurRalviniaText
                                showMessageWithSpan(
                                    message,
                                    joinOurRalviniaText,
                                    "https://support.example/hc/en-us/articles/900004735483#merged"
                                )
                            } else {
                                binding.lvLoginView.setMessage(it)
                            }
                        } else {
                            // A blank ARG_ERROR falls back to the generic relogin message.
                            binding.lvLoginView.setMessage(getString(R.string.relogin_unknown_error))
                        }
                    }
                }
                // Removed once handled, so a later connectivity broadcast does not repeat the
                // message or open the context picker or link dialog a second time.
                arguments?.remove("ARG_ERROR")
            } ?: clearLoginViewMessage()
        }
    }

    private fun clearLoginViewMessage() {
        binding.lvLoginView.setMessage(null)
    }

    private fun loginUser(email: String, password: String) {
        // Nothing happens here if the presenter is null or rejects the input.
        if (presenter?.isUserInputValid(email, password) == true) {
            // Uses NetworkConnectionManager's flag, not the receiver's last result, so the two can
            // disagree.
            if (NetworkConnectionManager.hasNetworkConnection) {
                // The spinner is turned off by whichever callback ends the attempt, such as
                // onUnsuccessfulLogin, showError, showSnackBar, showProfileContexts or the user id
                // prompt.
                toggleLoadingProgressBar(true)
                // While impersonation mode is on, the typed credentials are checked as super admin
                // credentials instead of going through a normal login.
                if (impersonationSessionManager != null) {
                    authenticateImpersonationLogin(email, password)
                } else {
                    presenter?.authenticate(email, password)
                }
            } else {
                Snackbar.make(binding.clLoginViewContainer, R.string.offline_message, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    private fun authenticateImpersonationLogin(email: String, password: String) {
        // On success the spinner stops and the user id prompt opens; the impersonated login goes
        // on from that prompt.
        impersonationSessionManager?.authenticateSuperAdminCredentials(email, password) {
            if (it) {
                toggleLoadingProgressBar(false)
                showUserIdPrompt()
            } else {
                onUnsuccessfulLogin()
            }
        }
    }

    private fun loginStandardUser(userRef: String? = null) {
        // The FCM token request is started, but its result is not awaited before the user is
        // loaded.
        activity?.also { presenter?.getFCMToken(it) }
        presenter?.getUser { user ->
            user?.also {
                val userPresenter = UserPresenter(it)
                // Only parent or guardian users go on; anyone else gets a snackbar and stays on
                // this screen.
                if (userPresenter.isParentGuardian()) {
                    // With no arguments, or with the adding-new-account flag set, this login is
                    // stored as an account; otherwise only the current context's user details are
                    // refreshed.
                    if (arguments == null || arguments?.getBoolean("ARG_IS_ADDING_NEW_ACCOUNT")!!) {
                        // userRef is null on the plain Hodor path and set when the call comes
                        // through onAuthContextSuccessful.
                        setUpNewUserInAccountManager(userRef, false)
                    } else {
                        setUpExistingUser()
                    }
                    toggleLoadingProgressBar(false)
                    // Home is opened for both the new-account and existing-user branches.
                    showHomeActivity()
                } else {
                    showSnackBar(R.string.error_user_not_parent_guardian)
                }
            } ?: run {
                showSnackBar(R.string.error_cannot_load_user_details)
            }
        }
    }

    private fun setUpExistingUser() {
        // Reads the current context and writes the user details back for it; with no current
        // context nothing happens.
        ContextRepository().getCurrentContext()?.also { ContextRepository().updateUserDetails(it) }
    }

    override fun setUpNewUserInAccountManager(userRef: String?, isNewAccount: Boolean) {
        // The credentials are read back from the view, so this must run while the fields still
        // hold what the user typed.
        val email = binding.lvLoginView.getEmail().trim()
        val password = binding.lvLoginView.getPassword()
        // Skipped completely when either field is blank, so neither the account nor the Firebase
        // user is created.
        if (email.isNotBlank() && !password.isNullOrBlank()) {
            if (activity is LoginActivity) {
                (activity as LoginActivity).addOrUpdateAccountInAccountManager(email, password, isNewAccount, userRef)
            }
            // Called whenever both fields are filled, whatever activity hosts the fragment.
            FirebaseUserAuthenticator().createFirebaseUser(email)
        }
    }

    private fun onUnsuccessfulLogin() {
        toggleLoadingProgressBar(false)
        // Posted to the UI thread, so the field errors are set there whatever thread the callback
        // ran on.
        activity?.runOnUiThread {
            // The same text goes on both fields without saying which one was wrong.
            showUsernameErrorMessage(R.string.invalid_username_password_error)
            showPasswordErrorMessage(R.string.invalid_username_password_error)
        }
    }

    override fun onAuthenticateSuccessful() {
        clearLoginViewMessage()
        // Clears any earlier message before routing on the user kind.
        logAnalytics("login_success")
        // If the manager is not an AuthenticationManager, the cast gives null and no branch runs.
        val authenticationManager = SputnikClient.authenticationManager as? AuthenticationManager
        authenticationManager?.also { am ->
            when {
                // Hodor users load the user at once. Stargate users first choose a profile
                // context, which comes back through showProfileContexts and
                // onAuthContextSuccessful to loginStandardUser.
                am.isHodorUser() -> loginStandardUser()
                am.isStargateUser() -> presenter?.getProfileContexts()
                else -> showSnackBar(R.string.error_user_not_supported)
            }
        }
    }

    private fun showSnackBar(@StringRes stringRes: Int) {
        // The spinner is turned off every time, even when the fragment is not added and no
        // snackbar is shown.
        toggleLoadingProgressBar(false)
        // resources needs the fragment to be attached, which the isAdded check ensures.
        if (isAdded) {
            val warning = resources.getString(stringRes)
            Snackbar.make(
                binding.clLoginViewContainer,
                warning,
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    override fun showUsernameErrorMessage(resID: Int) {
        binding.lvLoginView.setEmailError(resources.getString(resID))
    }

    override fun showPasswordErrorMessage(resID: Int) {
        binding.lvLoginView.setPasswordError(resources.getString(resID))
    }

    override fun toggleLoadingProgressBar(show: Boolean) {
        activity?.runOnUiThread {
            // Posted to the UI thread, so callers on other threads still change the view there.
            binding.lvLogin.isVisible = show
        }
    }

    override fun showHomeActivity() {
        val intent = Intent(activity, HomeActivity::class.java)
        // Clearing the task means pressing back from home does not return to this login screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun showError(error: Error?) {
        toggleLoadingProgressBar(false)
        val errorMsg = error?.message
        // The fallback below runs when safeLet returns null; it puts the generic bad-credentials
        // text on both fields.
        LanguageUtilities.safeLet(error, errorMsg) { err, errMsg ->
            if (err is ApiError) {
                // An ApiError is routed by its numeric code; any other error is routed only by its
                // message text.
                handleApiError((err as model.errors.ApiError).code, errMsg)
            } else {
                handleErrorMessage(errMsg)
            }
        } ?: run {
            clearLoginViewMessage()
            showUsernameErrorMessage(R.string.invalid_username_password_error)
            showPasswordErrorMessage(R.string.invalid_username_password_error)
        }
    }

    private fun handleApiError(errorCode: Int?, errorMsg: String) {
        when (errorCode) {
            -2003 -> {
                logAnalytics("login_fail_mergedaccount")
                val joinOurRalviniaText = getString(R.string.learn_more)
                val message = errorMsg + joinOurRalviniaText
                showMessageWithSpan(
                    message,
                    joinOurRalviniaText,
                    "https://support.example/hc/en-us/articles/900004735483#merged"
                )
            }
            -2002 -> {
                // -2002 logs an incorrect-credentials event, then shows the text through
                // handleErrorMessage like any other error.
                logAnalytics("login_fail_incorrectcreds")
                handleErrorMessage(errorMsg)
            }
            else -> handleErrorMessage(errorMsg)
        }
    }

    private fun handleErrorMessage(errorMsg: String) {
        // The error text itself is the key: these exact strings map to localized messages, and any
        // other text is shown as it is.
        when (errorMsg) {
            "not parent or guardian" -> {
                logAnalytics("login_fail_incorrecttype")
                val message = getString(R.string.error_user_not_parent_guardian)
                showMessage(message)
            }
            "hub guest" -> {
                logAnalytics("login_fail_incorrecttype")
                val joinOurRalviniaText = getString(R.string.learn_more)
                val message = getString(R.string.error_user_is_hub_guest, joinOurRalviniaText)
                showMessageWithSpan(
                    message,
                    joinOurRalviniaText,
                    "https://support.example/hc/en-us/articles/900004735483#hubguest"
                )
            }
            "link stargate contexts" -> {
                // Here this error only shows a message, whereas the same key in setIsLoginEnabled
                // opens the link dialog.
                val message = getString(R.string.ralvinia_id_profile_incomplete)
                showMessage(message)
            }
            else -> showMessage(errorMsg)
        }
    }

    private fun showMessageWithSpan(text: String, clickableText: String, url: String) {
        binding.lvLoginView.setMessageWithSpan(
            SpannableString(text).withClickableSpan(requireContext(), clickableText) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
                startActivity(intent)
            }
        )
        // Both field errors are set to empty strings, replacing any bad-credentials text that
        // onUnsuccessfulLogin or showError left behind.
        binding.lvLoginView.setEmailError("")
        binding.lvLoginView.setPasswordError("")
    }

    private fun showMessage(message: String) {
        binding.lvLoginView.setMessage(message)
        binding.lvLoginView.setEmailError("")
        binding.lvLoginView.setPasswordError("")
    }

    override fun showProfileContexts(contextList: List<ContextBody>?) {
        // The spinner stops here; only the single-context case goes on authenticating without user
        // input.
        toggleLoadingProgressBar(false)
        // A null list means there is no context to choose, so the link-profile dialog is offered
        // instead.
        contextList?.let { contexts ->
            if (contexts.isSingle()) {
                authProfileContext(contexts.single())
            } else {
                activity?.let {
                    // 7835 is the request code for choosing a provider context
                    val intent = Intent(it, ProviderSelectionActivity::class.java).apply {
                        putExtra("ALLOW_BACK_NAVIGATION", false)
                        putExtra("requestCode", 7835)
                        putExtra("AUTO_SELECT_FIRST_PROVIDER", true)
                        putExtra("FORCE_REFRESH_CONTEXT_LIST", false)
                    }
                    // The picker's result comes back in onActivityResult under this same request
                    // code.
                    startActivityForResult(intent, 7835)
                }
            }
        } ?: showLinkStartgateProfileDialog()
    }

    private fun showLinkStartgateProfileDialog() {
        activity?.also {
            val dialog = AlertDialog.Builder(it)
                .setMessage(getString(R.string.add_profile_message))
                .setPositiveButton(R.string.add_profile) { _, _ ->
                    goToLinkAccountsWebView()
                }
                .setNegativeButton(getString(R.string.cancel), null)
                .create()
            // Button colours are set in the show listener because AlertDialog buttons can only be
            // reached once the dialog is shown.
            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(resources.getColor(R.color.color_hull_orange_3))
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(resources.getColor(R.color.color_hull_orange_3))
            }
            dialog.show()
        }
    }

    private fun goToLinkAccountsWebView() {
        val extras = Bundle().apply {
            // Passes the current access token to the web view; it is null when there is no
            // authentication manager.
            putString("access_token", SputnikClient.authenticationManager?.accessToken)
            putString("url", getLinkAccountsUrl())
            putStringArray("completion_urls", arrayOf("products.example"))
        }
        val intent = Intent(activity, AuthenticatedWebViewActivity::class.java).run {
            putExtras(extras)
        }
        startActivity(intent)
    }

    override fun onAuthContextSuccessful(userRef: String) {
        loginStandardUser(userRef)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets the version text once the activity exists; this same label is the impersonation
        // trigger.
        activity?.also { AppVersionUtilities.setAppVersion(binding.tvAppVersion, R.string.version, it) }
    }

    override fun showUserIdPrompt() {
        activity?.also {
            val context = it as Context
            val inflatedView = LayoutInflater.from(context).inflate(
                R.layout.view_super_admin_alert_dialog,
                view as? ViewGroup,
                false
            )
            // Plain text input so the field accepts both numeric ids and non-numeric references.
            inflatedView.findViewById<UserInputField>(R.id.uifParentId)?.tiEditText?.inputType =
                InputType.TYPE_CLASS_TEXT

            AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setTitle(R.string.super_admin_alert_title)
                .setMessage(R.string.super_admin_alert_description)
                .setView(inflatedView)
                .setPositiveButton(R.string.super_admin_alert_button) { _, _ ->
                    // A numeric entry is a parent id, anything else is a user reference
                    inflatedView.findViewById<UserInputField>(R.id.uifParentId)?.tiEditText?.text?.toString()?.also {
                        // E.g. "12345" parses to a Long and impersonates a Parent with that id,
                        // while "abc" does not parse and is sent as a user reference.
                        it.toLongOrNull()?.let {
                            toggleLoadingProgressBar(true)
                            impersonationSessionManager?.impersonateUser(HodorStrategy.Parent, it)
                        } ?: run {
                            toggleLoadingProgressBar(true)
                            impersonationSessionManager?.impersonateUserByUserRef(it)
                        }
                    }
                }
                .setCancelable(true)
                .show()
        }
    }

    // Multiple taps on the view toggle the super admin impersonation login
    private fun addImpersonationTrigger(view: View) {
        view.setOnTouchListener(MultipleTapEventListener(5))
        view.setOnClickListener {
            // Each trigger flips the mode; turning it off drops the manager, so the next login
            // goes to the presenter.
            if (impersonationSessionManager != null) {
                impersonationSessionManager = null
                Snackbar.make(binding.clLoginViewContainer, R.string.super_admin_login_disabled, Snackbar.LENGTH_SHORT).show()
            } else {
                // A new manager is made each time the mode is turned on, so no state from an
                // earlier super admin session is kept.
                impersonationSessionManager = ImpersonationSessionManager(this)
                Snackbar.make(binding.clLoginViewContainer, R.string.super_admin_login_enabled, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick goes on; cancelling leaves the spinner off and the user on this
        // screen.
        if (requestCode == 7835
            && resultCode == Activity.RESULT_OK
        ) {
            // The chosen context is read from ContextRepository's current context, not from the
            // result intent; if there is none, nothing happens.
            ContextRepository().getCurrentContext()?.also {
                toggleLoadingProgressBar(true)
                authProfileContext(it)
            }
        }
    }

    private fun authProfileContext(context: ContextBody) {
        // Success comes back through onAuthContextSuccessful, which finishes the login with the
        // returned userRef.
        presenter?.authProfileContext(context)
    }

    private fun logAnalytics(response: String) {
        // The event is dropped when the fragment is not attached.
        context?.let { AnalyticsEventLogger(it).logEvent(response) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached first, then the binding is released so no views are held after
        // this point.
        presenter?.detachView()
        _binding = null
    }
}
