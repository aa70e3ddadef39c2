/*
 * Drives login-related screens: choosing and switching a provider profile on a two-profile
 * account, the refusal of a hub guest, the link-profiles dialog, forgot password, and a super
 * admin acting as a parent. Profile choice runs through pick, which taps a service in
 * ProviderSelectionActivity and waits for it to finish with RESULT_OK. The first pick's result is
 * delivered to the login screen by hand before the home screen is checked. The other tests start
 * LoginActivity directly and move through its dialogs and forms by visible text.
 */
package com.ralvinia.home.features.account

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ralvinia.home.R
import com.ralvinia.home.features.HomeActivity
import com.ralvinia.home.features.initial.login.LoginActivity
import com.ralvinia.home.features.shared.selection.provider.ProviderSelectionActivity
import com.ralvinia.home.features.shared.webview.AuthenticatedWebViewActivity
import com.ralvinia.stardust.components.atoms.texts.ClearableTextInputField
import com.ralvinia.stardust.components.atoms.texts.UserInputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Provider profiles, link profiles, forgot password, impersonation. */
class LoginJobsTest : JobScreens() {

    // A two-profile account picks its profile at login, then switches to the other; the app shows the chosen one's data
    @Test
    fun pickingAndSwitchingTheProviderProfileShowsThatProfilesData() {
        // This account has two provider profiles, so login opens the profile picker instead of the
        // home screen.
        val login = tryLogin("two.profiles@example.com", "Password1")
        val choice = next(login)
        pick(choice, "Sunny Hill Early Learning")
        // The picker's RESULT_OK goes back to the login screen, which then opens the home screen.
        shadowOf(login).receiveResult(choice.intent, Activity.RESULT_OK, null)
        val home = next(login)
        assertTrue(home is HomeActivity)
        // The Sunny Hill profile's child is shown once its data has loaded.
        waitUntil { "Mia Morgan" in texts(home.findViewById(R.id.flFragmentContainer)) }
        openAccount(home)
        val switcher = shown<View>(home, R.id.viewProviderSwitcher)
        // The switcher lists only the profile currently in use.
        assertEquals(listOf("Sunny Hill Early Learning"), texts(switcher))
        tap(switcher)
        // Tapping the switcher opens a second picker from the home screen, this time for the other
        // profile.
        pick(next(home), "Riverside Kids Centre")
        // The Attendance tab is used to see whether the home screen now shows the Riverside
        // profile's child.
        tap(home.findViewById(R.id.navBottom), app.getString(R.string.bottom_nav_attendance_title))
        waitUntil { "Leo Morgan" in texts(home.findViewById(R.id.flFragmentContainer)) }
        // The first profile's child must be gone, not merely joined by the second.
        assertFalse("Mia Morgan" in texts(home.findViewById(R.id.flFragmentContainer)))
        openAccount(home)
        assertEquals(listOf("Riverside Kids Centre"), texts(shown(home, R.id.viewProviderSwitcher)))
    }

    /** Taps the profile of [service] on [picker], which closes with its result. */
    private fun pick(picker: Activity, service: String) {
        assertTrue(picker is ProviderSelectionActivity)
        tap(picker.findViewById(R.id.rvProviders), service)
        waitUntil { picker.isFinishing }
        // The picker must finish with RESULT_OK; the test reads the code from Robolectric's
        // shadow.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
    }

    private fun openAccount(home: Activity) = tap(home.findViewById(R.id.navBottom), app.getString(R.string.bottom_nav_account_title))

    // A hub guest's token is refused with the guest message
    @Test
    fun hubGuestIsToldToJoin() {
        // The expected message is formatted with the Learn more string, as the app builds it.
        assertEquals(app.getString(R.string.error_user_is_hub_guest, app.getString(R.string.learn_more)), refusedLoginMessage("guest@example.com", "Password1"))
    }

    @Test
    fun linkProfilesDialogOpensTheLinkAccountsPageWithTheToken() {
        // Starting the login screen with this ARG_ERROR text is what brings up the link-profiles
        // dialog.
        val screen = start(LoginActivity::class.java, android.content.Intent(app, LoginActivity::class.java)
            .putExtra(LoginActivity.ARG_ERROR, "link stargate contexts"))
        // The Add profile button is found by its text in the dialog's window.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.add_profile))
        val page = next(screen)
        assertTrue(page is AuthenticatedWebViewActivity)
        val web = shadowOf(page.findViewById<WebView>(R.id.wvContentView))
        // The authenticated web page opens at the link-accounts address.
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.endsWith("/link-accounts"))
    }

    /** The login screen after a password reset is asked for [email] on its forgot-password form. */
    private fun askForReset(email: String): Activity {
        val screen = start(LoginActivity::class.java)
        // The forgot-password form opens within the same login screen.
        tap(screen.window.decorView, app.getString(R.string.forgot_password))
        // Waits until the email field is shown before typing, since the form appears only after
        // the tap.
        shown<ClearableTextInputField>(screen, R.id.txtForgotPWEmail).tiEditText.setText(email)
        tap(screen.window.decorView, app.getString(R.string.confirm))
        return screen
    }

    @Test
    fun forgotPasswordSendsTheResetLink() {
        val screen = askForReset("parent@example.com")
        // The confirmation text must be shown and reachable once the reset is sent.
        assertTrue(reachable(withText(screen.window.decorView, app.getString(R.string.forgot_password_link_sent))))
    }

    // An address the server doesn't know
    @Test
    fun forgotPasswordForAnUnknownAddressShowsTheError() {
        val screen = askForReset("nobody@example.com")
        // The general reset error appears as a toast rather than on the form.
        waitUntil { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.reset_password_general_error) }
    }

    @Test
    fun superAdminImpersonatesAParent() {
        val screen = start(LoginActivity::class.java)
        val version = screen.findViewById<View>(R.id.tvAppVersion)
        // Five bare ACTION_UP events, with no ACTION_DOWN, go straight to the version label's
        // dispatchTouchEvent.
        repeat(5) { version.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0)) }
        screen.findViewById<TextView>(R.id.tiEmail).text = "admin@example.com"
        screen.findViewById<TextView>(R.id.tiPassword).text = "Password1"
        tap(screen.window.decorView, "Log In")
        // A safe cast, because the latest dialog may not be an AlertDialog until the parent-id
        // prompt appears.
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<View>(R.id.uifParentId) != null }
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        // The parent id is typed into the prompt's inner EditText before confirming.
        prompt.findViewById<UserInputField>(R.id.uifParentId)!!.tiEditText.setText("1")
        tap(prompt.getButton(AlertDialog.BUTTON_POSITIVE))
        // Confirming the prompt opens the home screen.
        assertTrue(next(screen) is HomeActivity)
    }
}
