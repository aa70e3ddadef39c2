package com.ralvinia.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Base of the app's tests: the app started by Android (AppRunner), online, against the stand-in server (stubs/server). */
@RunWith(AppRunner::class)
abstract class AppTest {
    protected val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun online() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // a device keeps the last connectivity broadcast sticky
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)
            .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false))
    }

    /** Runs the main looper until [done] holds, while the app's network calls finish on their own threads. */
    protected fun waitUntil(seconds: Long = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The activity that [from] started last (or null). */
    protected fun startedBy(from: Activity): Intent? = shadowOf(from).peekNextStartedActivity()
}
