package com.ralvinia.home.common.firebase

/**
 * Sign-in method name paired with the password constant below.
 */
const val RALVINIA_FIREBASE_SIGN_IN_METHOD = "password"
const val RALVINIA_FIREBASE_USER_PASSWORD = "<FIREBASE_USER_PASSWORD>"

/**
 * Stand-in for the Firebase Authentication session (a sign-in service that is not rebuilt here):
 * the calls succeed and hold no session.
 */
class FirebaseUserAuthenticator {

    fun createFirebaseUser(userRef: String) = Unit

    fun signInFirebaseUser(userRef: String) = Unit

    fun signOutFirebaseUser() = Unit
}
