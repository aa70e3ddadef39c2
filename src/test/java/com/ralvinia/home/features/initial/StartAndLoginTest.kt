/*
 * Runs the app's start path from launch. On a first run the splash leads to the welcome screen.
 * Once a login is stored, it leads to home, even across a simulated new process. When Remote
 * Config offers an update or can't be fetched, it still reaches the welcome screen. The Remote
 * Config cases point a system property at a properties file and clear it in finally, so no later
 * test reads it. asNewProcess has to run between the login and the second launch, because it
 * empties the in-memory user and contexts that would otherwise carry over.
 */
package com.ralvinia.home.features.initial

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import com.google.android.material.textfield.TextInputLayout
import com.ralvinia.home.AppTest
import com.ralvinia.home.R
import com.ralvinia.home.features.HomeActivity
import com.ralvinia.home.features.initial.login.LoginActivity
import com.ralvinia.home.features.initial.splash.SplashActivity
import com.ralvinia.home.features.initial.welcome.WelcomeActivity
import com.ralvinia.home.helpers.SharedPreferencesHelpers
import com.ralvinia.home.repositories.ContextRepository
import com.ralvinia.home.repositories.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Launch, welcome, log in. */
class StartAndLoginTest : AppTest() {

    /** Two seconds of [screen]'s frames, as the display draws them: its scrolls and fades play out. */
    private fun frames(screen: Activity) = repeat(40) {
        // 40 steps of 50 ms give two seconds of main-looper time. Each step also draws the window
        // onto a 1 by 1 bitmap, so work done during drawing, such as computeScroll, runs too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        screen.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun firstRunShowsWelcomeThenLogin() {
        val welcome = next(start(SplashActivity::class.java))
        assertTrue(welcome is WelcomeActivity)
        tap(welcome.window.decorView, app.getString(R.string.skip))
        // After Skip the welcome pages scroll to the last one, which holds the Log In button, and
        // frames lets that scroll finish before the tap.
        frames(welcome)
        tap(welcome.window.decorView, "Log In")
        assertTrue(next(welcome) is LoginActivity)
    }

    @Test
    fun loginOpensHomeAndNextStartSignsInWithTheStoredAccount() {
        assertTrue(login() is HomeActivity)
        // Without this, the second launch would show the welcome screen again instead of home.
        SharedPreferencesHelpers(PreferenceManager.getDefaultSharedPreferences(app)).setDisplayWelcomeScreen(false)
        asNewProcess()
        val again = next(start(SplashActivity::class.java))
        // If the assertion fails, its message names the screen that opened and lists its extras.
        assertTrue(again.javaClass.name + " " + again.intent.extras?.keySet()?.map { it + "=" + again.intent.extras?.get(it) }, again is HomeActivity)
        // A new UserRepository must see the user loaded again from the stored account, since
        // asNewProcess removed the one in memory.
        assertEquals("Alex", UserRepository().user.value?.first?.firstName)
    }

    /** A new process starts without the user and the contexts that the first one kept in memory. */
    private fun asNewProcess() {
        // The fields are static, so set takes null as the owner. The user's live data becomes an
        // empty one and the flag goes back to false, as in a fresh process.
        UserRepository::class.java.getDeclaredField("userLiveData").apply { isAccessible = true }.set(null, MutableLiveData<Any>())
        UserRepository::class.java.getDeclaredField("isRequesting").apply { isAccessible = true }.setBoolean(null, false)
        ContextRepository().clear()
    }

    // Remote Config publishes a newer version than this one
    @Test
    fun aNewerPublishedVersionOffersTheUpdateThenContinues() {
        // The path is relative to the test's working directory, and the file makes the published
        // version newer than this app's.
        System.setProperty("standin.remoteconfig", File("../../stubs/remoteconfig/newer-version.properties").path)
        try {
            val splash = start(SplashActivity::class.java)
            waitUntil { app.getString(R.string.update_available) in texts(splash.window.decorView) }
            tap(splash.window.decorView, app.getString(R.string.dismiss))
            assertTrue(next(splash) is WelcomeActivity)
        } finally {
            // Cleared even when an assertion fails, so later tests don't read this file.
            System.clearProperty("standin.remoteconfig")
        }
    }

    // Remote Config can't be fetched; the splash opens the next screen once
    @Test
    fun anUnfetchedRemoteConfigOpensTheNextScreenOnce() {
        System.setProperty("standin.remoteconfig", File("../../stubs/remoteconfig/unreachable.properties").path)
        try {
            val splash = start(SplashActivity::class.java)
            assertTrue(next(splash) is WelcomeActivity)
            // Idling runs everything still queued, and afterwards the splash must not have started
            // a second screen.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(null, startedBy(splash))
        } finally {
            System.clearProperty("standin.remoteconfig")
        }
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        // The message comes from the server's answer, not from the app's strings.
        assertEquals("Wrong credentials.", refusedLoginMessage("parent@example.com", "wrong"))
    }

    @Test
    fun emptyFieldsAreRefusedOnTheScreen() {
        // The login screen is started directly, and Log In is tapped while both fields are empty.
        val screen = start(LoginActivity::class.java)
        tap(screen.window.decorView, "Log In")
        assertTrue(!screen.findViewById<TextInputLayout>(R.id.tiEmailInputLayout).error.isNullOrEmpty())
    }
}
