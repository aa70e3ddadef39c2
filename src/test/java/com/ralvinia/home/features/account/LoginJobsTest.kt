package com.ralvinia.home.features.account

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.features.HomeActivity
import com.ralvinia.home.features.initial.login.LoginActivity
import com.ralvinia.home.features.shared.selection.provider.ProviderSelectionActivity
import com.ralvinia.home.features.shared.webview.AuthenticatedWebViewActivity
import com.ralvinia.home.repositories.ContextRepository
import com.ralvinia.stardust.components.atoms.texts.ClearableTextInputField
import com.ralvinia.stardust.components.atoms.texts.UserInputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** S4 provider profiles, S5 link profiles, S6 forgot password, S7 impersonation. */
class LoginJobsTest : JobScreens() {

    // S4
    @Test
    fun switchingTheProviderProfileAuthenticatesTheChosenContext() {
        val home = login()
        waitUntil { home.findViewById<View>(R.id.menuItemAccount) != null }
        home.findViewById<View>(R.id.menuItemAccount).performClick()
        waitUntil { home.findViewById<View>(R.id.viewProviderSwitcher)?.visibility == View.VISIBLE }
        val switcher = home.findViewById<View>(R.id.viewProviderSwitcher)
        switcher.performClick()
        val picker = next(home)
        assertTrue(picker is ProviderSelectionActivity)
        val providers = picker.findViewById<RecyclerView>(R.id.rvProviders)
        waitUntil { row(providers, 0) != null }
        row(providers, 0)!!.performClick()
        waitUntil { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("ref-parent-1", ContextRepository().getCurrentContext()?.userRef)
    }

    // S3/S4: a hub guest's token is refused with the guest message
    @Test
    fun hubGuestIsToldToJoin() {
        assertEquals(app.getString(R.string.error_user_is_hub_guest, app.getString(R.string.learn_more)), refusedLoginMessage("guest@example.com", "Password1"))
    }

    // S5
    @Test
    fun linkProfilesDialogOpensTheLinkAccountsPageWithTheToken() {
        val screen = start(LoginActivity::class.java, android.content.Intent(app, LoginActivity::class.java)
            .putExtra(LoginActivity.ARG_ERROR, "link stargate contexts"))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val page = next(screen)
        assertTrue(page is AuthenticatedWebViewActivity)
        val web = shadowOf(page.findViewById<WebView>(R.id.wvContentView))
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.endsWith("/link-accounts"))
    }

    /** The login screen after a password reset is asked for [email] on its forgot-password form. */
    private fun askForReset(email: String): Activity {
        val screen = start(LoginActivity::class.java)
        screen.findViewById<View>(R.id.tvForgotPassword).performClick()
        waitUntil { screen.findViewById<View>(R.id.txtForgotPWEmail) != null }
        screen.findViewById<ClearableTextInputField>(R.id.txtForgotPWEmail).tiEditText.setText(email)
        val reset = screen.findViewById<View>(R.id.btnForgotPWReset)
        waitUntil { reset.isEnabled }
        reset.performClick()
        return screen
    }

    // S6
    @Test
    fun forgotPasswordSendsTheResetLink() {
        val screen = askForReset("parent@example.com")
        waitUntil { screen.findViewById<View>(R.id.tvLinkSuccessfully).visibility == View.VISIBLE }
    }

    // S6: an address the server doesn't know
    @Test
    fun forgotPasswordForAnUnknownAddressShowsTheError() {
        val screen = askForReset("nobody@example.com")
        waitUntil { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.reset_password_general_error) }
    }

    // S7
    @Test
    fun superAdminImpersonatesAParent() {
        val screen = start(LoginActivity::class.java)
        val version = screen.findViewById<View>(R.id.tvAppVersion)
        repeat(5) { version.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0)) }
        screen.findViewById<TextView>(R.id.tiEmail).text = "admin@example.com"
        screen.findViewById<TextView>(R.id.tiPassword).text = "Password1"
        screen.findViewById<View>(R.id.btnLogin).performClick()
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<View>(R.id.uifParentId) != null }
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        prompt.findViewById<UserInputField>(R.id.uifParentId)!!.tiEditText.setText("1")
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(next(screen) is HomeActivity)
    }
}
