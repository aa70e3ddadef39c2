package com.ralvinia.home.features.initial

import android.widget.TextView
import androidx.preference.PreferenceManager
import com.google.android.material.textfield.TextInputLayout
import com.ralvinia.home.AppTest
import com.ralvinia.home.R
import com.ralvinia.home.features.HomeActivity
import com.ralvinia.home.features.initial.login.LoginActivity
import com.ralvinia.home.features.initial.splash.SplashActivity
import com.ralvinia.home.features.initial.welcome.WelcomeActivity
import com.ralvinia.home.helpers.SharedPreferencesHelpers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** S1 launch, S2 welcome, S3 log in. */
class StartAndLoginTest : AppTest() {

    @Test
    fun firstRunShowsWelcomeThenLogin() {
        val welcome = next(start(SplashActivity::class.java))
        assertTrue(welcome is WelcomeActivity)
        welcome.findViewById<TextView>(R.id.btnOnboardingLogin).performClick()
        assertTrue(next(welcome) is LoginActivity)
    }

    @Test
    fun loginOpensHomeAndNextStartSignsInWithTheStoredAccount() {
        assertTrue(login() is HomeActivity)
        SharedPreferencesHelpers(PreferenceManager.getDefaultSharedPreferences(app)).setDisplayWelcomeScreen(false)
        val again = next(start(SplashActivity::class.java))
        assertTrue(again.javaClass.name + " " + again.intent.extras?.keySet()?.map { it + "=" + again.intent.extras?.get(it) }, again is HomeActivity)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        assertEquals("Wrong credentials.", refusedLoginMessage("parent@example.com", "wrong"))
    }

    @Test
    fun emptyFieldsAreRefusedOnTheScreen() {
        val screen = start(LoginActivity::class.java)
        screen.findViewById<TextView>(R.id.btnLogin).performClick()
        assertTrue(!screen.findViewById<TextInputLayout>(R.id.tiEmailInputLayout).error.isNullOrEmpty())
    }
}
