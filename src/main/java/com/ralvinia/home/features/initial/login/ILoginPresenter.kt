/*
 * Declares the login presenter contract: credential authentication, listing and authorising a
 * profile context, fetching the user and parent guardian through callbacks that may receive null,
 * obtaining an FCM token, encrypting a password, validating input and detaching the view.
 */
package com.ralvinia.home.features.initial.login

import android.content.Context
import com.velralin.model.ParentGuardian
import com.velralin.model.User
import model.stargate.ContextBody

interface ILoginPresenter {
    fun authenticate(email: String, password: String)
    fun getProfileContexts()
    fun authProfileContext(context: ContextBody)
    fun getUser(completion: (User?) -> Unit)
    fun getParentGuardian(completion: (ParentGuardian?) -> Unit)
    fun getFCMToken(context: Context)
    fun encryptPassword(plainText: String, context: Context): String
    fun isUserInputValid(username: String, password: String): Boolean
    fun detachView()
}
