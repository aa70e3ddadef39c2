/*
 * Fragment helpers that reach the host context or activity, and do nothing when the fragment is
 * not attached.
 */
package com.ralvinia.home.common.utilities

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

/**
 * Returns null and shows nothing while context is null, meaning before attach or after detach.
 */
fun Fragment.safeToast(text: CharSequence, length: Int = Toast.LENGTH_SHORT) = context?.safeToast(text, length)

fun Fragment.safeToast(@StringRes messageResId: Int, length: Int = Toast.LENGTH_SHORT) = context?.safeToast(messageResId, length)

val Fragment.defaultSharedPreferences: SharedPreferences get() = PreferenceManager.getDefaultSharedPreferences(activity as Context)

/**
 * f is dropped, not queued, when there is no activity.
 */
fun Fragment.runOnUiThread(f: () -> Unit) {
    val activity = activity
    if (activity != null) {
        activity.runOnUiThread { f() }
    }
}
