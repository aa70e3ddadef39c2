/*
 * Supplies the IO coroutine dispatcher and the current time, as milliseconds or as text in the
 * default locale and zone.
 */
package com.velralin.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

val applicationDispatcher: CoroutineDispatcher = Dispatchers.IO


fun getCurrentDateTimeInMilliseconds(): Long = Date().time

fun getCurrentDateTimeWithFormat(format: String = "yyyy-MM-dd'T'HH:mm:ssZ"): String {
    var date = ""
    // An invalid pattern is caught, so the empty string is returned.
    try {
        date = SimpleDateFormat(format, Locale.getDefault()).format(Date())

    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return date
}
