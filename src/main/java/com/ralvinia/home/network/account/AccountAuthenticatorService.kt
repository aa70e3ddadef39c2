/*
 * Gives AccountManager the binder of a fresh AccountAuthenticator on each bind.
 */
package com.ralvinia.home.network.account

import android.app.Service
import android.content.Intent
import android.os.IBinder

class AccountAuthenticatorService: Service() {

    override fun onBind(intent: Intent?): IBinder = AccountAuthenticator(this).iBinder

}
