/*
 * Plugs the app's account type into the Android AccountManager. Adding or updating credentials
 * returns a bundle whose intent opens LoginActivity, carrying the authenticator response and
 * arguments so the login screen can finish the request. The remaining authenticator callbacks
 * return null. Helper methods read, count and remove accounts of AccountGeneral.ACCOUNT_TYPE,
 * decrypt the stored password and read or write the parent user reference. setUserData goes
 * through getAccountDetails, so it writes only when exactly one account exists and its details can
 * be read.
 */
package com.ralvinia.home.network.account

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.educator.utilities.images.glide.AuthenticatedMediaRequester
import com.ralvinia.home.common.graphics.IAuthenticatedMediaProvider
import com.ralvinia.home.common.security.PasswordSecurity
import com.ralvinia.home.features.initial.login.LoginActivity

class AccountAuthenticator(private val context: Context) : AbstractAccountAuthenticator(context),
    IAuthenticatedMediaProvider {

    /**
     * Returns a new requester on each call; nothing is cached.
     */
    override fun getAuthenticatedMediaRequester(): AuthenticatedMediaRequester =
        AuthenticatedMediaRequester()

    /**
     * This callback and the next three return null and never touch the response, so feature
     * checks, credential confirmation, property editing and token requests are not served here.
     */
    override fun hasFeatures(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        features: Array<out String>?
    ): Bundle? = null

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        options: Bundle?
    ): Bundle? = null

    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle? = null

    override fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle? = null

    override fun getAuthTokenLabel(authTokenType: String?): String = ""

    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?
    ): Bundle {
        // Passing true marks the login as adding a new account, so no account name is sent; the
        // response goes along so the login screen can report the outcome to AccountManager.
        val intent = intentForLoginActivity(true, response, accountType, authTokenType)
        val bundle = Bundle()
        // Putting the intent under KEY_INTENT makes AccountManager launch the login screen instead
        // of treating the bundle as a finished result.
        bundle.putParcelable(AccountManager.KEY_INTENT, intent)
        return bundle
    }

    override fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account,
        authTokenType: String?,
        options: Bundle?
    ): Bundle {
        val bundle = Bundle()
        // Passing false and the existing name tells the login screen which stored account to
        // refresh.
        val intent =
            intentForLoginActivity(false, response, account.type, authTokenType, account.name)
        // The name goes into the result bundle and onto the intent as KEY_ACCOUNT_NAME, besides
        // the ARG_ACCOUNT_NAME extra set in intentForLoginActivity.
        bundle.putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
        intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name)
        bundle.putParcelable(AccountManager.KEY_INTENT, intent)
        return bundle
    }

    /**
     * Builds the intent used by both flows; the extra keys are plain strings, so any reader of
     * this intent has to use the same spellings.
     */
    private fun intentForLoginActivity(
        isNewAccount: Boolean,
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        accountName: String? = null
    ): Intent {
        val intent = Intent(context, LoginActivity::class.java)
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
        intent.putExtra("ACCOUNT_TYPE", accountType)
        intent.putExtra("ARG_AUTH_TOKEN_TYPE", authTokenType)
        intent.putExtra("ARG_IS_ADDING_NEW_ACCOUNT", isNewAccount)
        // ARG_ACCOUNT_NAME is added only when a name is given, so for new accounts the extra is
        // absent rather than null.
        if (accountName != null) {
            intent.putExtra("ARG_ACCOUNT_NAME", accountName)
        }

        return intent
    }

    /**
     * Any exception from the lookup is printed and reported as false, so callers cannot tell "no
     * account" from a failed query.
     */
    fun hasAccountInAccountManager(): Boolean {
        return try {
            getAccountInAccountManager() != null
        } catch (error: Exception) {
            error.printStackTrace()
            false
        }
    }

    /**
     * Returns the first account of the app type, or null when none is stored; with several,
     * AccountManager decides which comes first.
     */
    fun getAccountInAccountManager(): Account? {
        val accountManager = AccountManager.get(context)
        return accountManager.getAccountsByType(AccountGeneral.ACCOUNT_TYPE).firstOrNull()
    }

    /**
     * Zero when no account of the app type is stored.
     */
    fun getStoredAccountsCounts(): Int {
        val accountManager = AccountManager.get(context)
        return accountManager.getAccountsByType(AccountGeneral.ACCOUNT_TYPE).size
    }

    /**
     * Starts removal of every account of the app type; with no callback or handler it returns
     * before the removals finish.
     */
    fun removeAllAccounts(){
        val accountManager = AccountManager.get(context)
        val accountsByType = accountManager.getAccountsByType(AccountGeneral.ACCOUNT_TYPE)
        for (account in accountsByType) {
            AccountManager.get(context).removeAccount(account, null, null)
        }
    }

    /**
     * The callback receives the removal result; with a null handler AccountManager runs it on the
     * main thread.
     */
    fun removeAccount(account: Account, callback: AccountManagerCallback<Boolean>) {
        AccountManager.get(context).removeAccount(account, callback, null)
    }

    /**
     * Returns account name, decrypted password and parent user reference only when exactly one
     * account of the type exists, so zero or two accounts give null. Any failure while reading or
     * decrypting is printed, sent to Crashlytics and also turns into null.
     */
    fun getAccountDetails(): Triple<String, String, String>? {
        val accountManager = AccountManager.get(context)
        val account =
            accountManager.getAccountsByType(AccountGeneral.ACCOUNT_TYPE).takeIf { it.size == 1 }
                ?.get(0) ?: return null

        return runCatching {
            val email = account.name
            // The stored password is encrypted, so it is decrypted before being returned.
            val password =
                PasswordSecurity.decryptPassword(AccountManager.get(context).getPassword(account))
            val userDataParentUserContextKey =
                accountManager.getUserData(account, AccountGeneral.ACCOUNT_CONTEXT_PARENT_USER_REF)

            // triple for easy nullable casts
            Triple(
                email, password, userDataParentUserContextKey
            )
        }.onFailure { exception ->
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(exception)
        }.getOrNull()
    }

    /**
     * Rebuilds the Account from name and type, which identifies the stored one; if
     * getAccountDetails gives null, for example with two accounts stored, nothing is written.
     */
    fun setUserData(userRef: String) {
        getAccountDetails()?.first?.let {
            val account = Account(it, AccountGeneral.ACCOUNT_TYPE)
            AccountManager.get(context)
                ?.setUserData(account, AccountGeneral.ACCOUNT_CONTEXT_PARENT_USER_REF, userRef)
        }
    }

}
