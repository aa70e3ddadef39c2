package com.ralvinia.home.common.firebase

import com.google.firebase.auth.FirebaseAuth

/**
 * Sign-in method name paired with the password constant below.
 */
const val RALVINIA_FIREBASE_SIGN_IN_METHOD = "password"
const val RALVINIA_FIREBASE_USER_PASSWORD = "<FIREBASE_USER_PASSWORD>"

/**
 * Keeps the Firebase Authentication session of the signed-in user, an e-mail and password user named by the userRef.
 */
class FirebaseUserAuthenticator {

    private val auth: FirebaseAuth get() = FirebaseAuth.getInstance()

    // A userRef that already has a Firebase user fails to be created and signs in instead.
    fun createFirebaseUser(userRef: String) {
        auth.createUserWithEmailAndPassword(userRef, RALVINIA_FIREBASE_USER_PASSWORD)
            .addOnFailureListener { signInFirebaseUser(userRef) }
    }

    fun signInFirebaseUser(userRef: String) {
        auth.signInWithEmailAndPassword(userRef, RALVINIA_FIREBASE_USER_PASSWORD)
    }

    fun signOutFirebaseUser() = auth.signOut()
}
