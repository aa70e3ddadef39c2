/*
 * Runs the login screen and can also answer an AccountManager authenticator request. On creation
 * it keeps any authenticator response from the intent, copies the adding-account flag and error
 * extras into a LoginFragment, and adds that fragment only on first creation. It then starts a
 * remote config fetch. A successful addOrUpdateAccountInAccountManager call records a result
 * bundle, and finish sends that bundle, or a cancellation if none was recorded, to the pending
 * response once. The forgot-email and forgot-password screens go into the same container, and back
 * presses pop the back stack before leaving the activity.
 */
package com.ralvinia.home.features.initial.login

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralvinia.home.R
import com.ralvinia.home.common.security.PasswordSecurity
import com.ralvinia.home.features.initial.login.forgotpassword.ForgotPasswordFragment
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.helpers.RemoteConfigHelper
import java.security.KeyStoreException

class LoginActivity : AppCompatActivity() {
    companion object {
        const val ARG_ACCOUNT_TYPE = "ACCOUNT_TYPE"
        const val PARAM_USER_PASS = "USER_PASS"
        const val ARG_ACCOUNT_NAME = "ARG_ACCOUNT_NAME"
        const val ARG_IS_ADDING_NEW_ACCOUNT = "ARG_IS_ADDING_NEW_ACCOUNT"
        const val ARG_AUTH_TOKEN_TYPE = "ARG_AUTH_TOKEN_TYPE"
        const val ARG_ERROR = "ARG_ERROR"
        const val ARG_ERROR_CODE = "ARG_ERROR_CODE"
    }

    /**
     * Non-null only when the launching intent carried KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, and
     * cleared in finish once it has been answered.
     */
    private var mAccountAuthenticatorResponse: AccountAuthenticatorResponse? = null
    /**
     * Set only after an account is added or updated without an exception; while it is still null,
     * finish reports ERROR_CODE_CANCELED.
     */
    private var mResultBundle: Bundle? = null
    private var mAuthTokenType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTheme(R.style.Home_Dark_NoActionBar)
        setContentView(R.layout.activity_login)

        setupAccountManager()

        // Argument bundle for new fragment
        val argumentBundle = Bundle()
        // The flag is copied only when present, so the fragment can tell an absent flag from an
        // explicit false; because of the hasExtra check, the default of true is never used.
        if (intent.hasExtra(ARG_IS_ADDING_NEW_ACCOUNT)) {
            argumentBundle.putBoolean(
                ARG_IS_ADDING_NEW_ACCOUNT,
                intent.getBooleanExtra(ARG_IS_ADDING_NEW_ACCOUNT, true)
            )
        }

        if (intent.hasExtra(ARG_ERROR)) {
            argumentBundle.putString(ARG_ERROR, intent.getStringExtra(ARG_ERROR))
        }

        if (intent.hasExtra(ARG_ERROR_CODE)) {
            argumentBundle.putInt(ARG_ERROR_CODE, intent.getIntExtra(ARG_ERROR_CODE, -1))
        }

        val loginFragment = LoginFragment()
        loginFragment.arguments = argumentBundle
        // Skipping the add on recreation avoids stacking a second login fragment on top of the one
        // the fragment manager restores.
        if (savedInstanceState == null) FragmentHelpers(supportFragmentManager).addFragment(
            R.id.flFragmentContainer,
            loginFragment
        )

        val remoteConfigHandler = RemoteConfigHelper()
        remoteConfigHandler.remoteConfig.fetchAndActivate()
    }

    override fun onBackPressed() {
        // While forgot screens are on the back stack, back pops them one at a time instead of
        // closing the login activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return
        }
        super.onBackPressed()
    }

    override fun finish() {
        // The response is nulled after one reply, so calling finish again cannot notify
        // AccountManager a second time.
        mAccountAuthenticatorResponse?.let { response ->
            val result = mResultBundle
            if (result != null) {
                response.onResult(result)
            } else {
                response.onError(AccountManager.ERROR_CODE_CANCELED, "canceled")
            }
            mAccountAuthenticatorResponse = null
        }
        super.finish()
    }


    private fun setupAccountManager() {
        mAccountAuthenticatorResponse = intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)

        // This tells AccountManager that the request is still being handled while the user fills
        // in the form.
        mAccountAuthenticatorResponse?.onRequestContinued()

        mAuthTokenType = intent.getStringExtra(ARG_AUTH_TOKEN_TYPE) ?: "Full access"
    }

    /**
     * Adds a new account to the Account Manager, or updates the password of an existing one,
     * and stores the user ref with it
     */
    fun addOrUpdateAccountInAccountManager(
        username: String, password: String, isNewAccount: Boolean, userRef: String?
    ) {

        val account = Account(username, "com.ralvinia.home")

        val accountManager = AccountManager.get(this)

        // An exception from encryption or from AccountManager is only printed. In that case
        // mResultBundle keeps its previous value, so finish reports cancellation unless an earlier
        // call succeeded.
        try {
            val encryptedPassword = PasswordSecurity.encryptPassword(password, this)
            if (isNewAccount) {
                accountManager.addAccountExplicitly(
                    account,
                    encryptedPassword, null
                )
            } else {
                accountManager.setPassword(account, encryptedPassword)
            }

            setUserData(accountManager, account, userRef)
            mResultBundle = Bundle().apply {
                putString(AccountManager.KEY_ACCOUNT_NAME, username)
                putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
            }
        } catch (exception: KeyStoreException) {
            exception.printStackTrace()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Stores the user ref in the account manager user data of the account
     */
    private fun setUserData(accountManager: AccountManager?, account: Account, userData: String?) {
        // The user ref is stored under this fixed key on the account, and a null manager makes the
        // call do nothing.
        accountManager?.setUserData(account, "account context parent user ref", userData)
    }

    fun showForgotEmailFragment() {
        FragmentHelpers(supportFragmentManager).addFragment(
            R.id.flFragmentContainer,
            ForgotEmailFragment(),
            true
        )
    }

    fun showForgotPasswordFragment() {
        FragmentHelpers(supportFragmentManager).addFragment(
            R.id.flFragmentContainer,
            ForgotPasswordFragment(),
            true
        )
    }
}
