/*
 * Adds Context helpers for showing toasts and for reaching display metrics and two shared
 * preference stores.
 */
package com.ralvinia.home.common.utilities

import android.content.Context
import android.content.SharedPreferences
import android.util.DisplayMetrics
import android.widget.Toast
import androidx.preference.PreferenceManager

/**
 * Resolves the resource id to text before building the toast; the length defaults to a short
 * toast.
 */
fun Context.safeToast(messageResId: Int, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, getString(messageResId), length).show()
}

fun Context.safeToast(message: CharSequence, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, length).show()
}

internal val Context.displayMetrics: DisplayMetrics
    get() = resources.displayMetrics

internal val Context.defaultSharedPreferences: SharedPreferences
    get() = PreferenceManager.getDefaultSharedPreferences(this)

/**
 * Opens the private preferences file named FlutterSharedPreferences, which is separate from the
 * default store above.
 */
internal val Context.flutterSharedPreferences: SharedPreferences
    get() = this.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
