package com.ralvinia.home.common.firebase

/**
 * Sign-in method name paired with the password constant below.
 */
const val RALVINIA_FIREBASE_SIGN_IN_METHOD = "password"
const val RALVINIA_FIREBASE_USER_PASSWORD = "<FIREBASE_USER_PASSWORD>"
