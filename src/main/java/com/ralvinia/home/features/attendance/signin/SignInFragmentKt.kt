/*
 * Holds the tag string SignInFragment reports through ITaggedFragment.
 */
@file:JvmName("SignInFragmentKt")

package com.ralvinia.home.features.attendance.signin

const val TAG_SIGN_IN_FRAGMENT = "SignInFragment"
