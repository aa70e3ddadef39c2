/*
 * Robolectric tests that drive the logged-in app through its account features, each starting from
 * login() against the test servers. Screens are reached only by tapping visible text or views.
 * Results are read back from the UI, from started intents and dialogs, or from the push server
 * over HTTP. Most steps wait on the main looper until network threads answer, so each assertion
 * runs only after the UI or server state has changed.
 */
package com.ralvinia.home.features.account

import android.accounts.AccountManager
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvinia.home.R
import com.ralvinia.home.common.firebase.messaging.RalviniaFirebaseMessagingService
import com.ralvinia.home.features.attendance.AttendanceFragment
import com.ralvinia.home.features.initial.login.LoginActivity
import com.ralvinia.home.helpers.SharedPreferencesHelpers
import com.ralvinia.home.repositories.DownloadMediaService
import com.ralvinia.home.sputnik.SputnikClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File
import java.net.URL
import java.time.Duration

/** Push token, home shell, account menu, profile, settings and log out, help and feedback, review prompt, offline. */
class AccountJobsTest : JobScreens() {

    // A token Firebase hands on is linked to the signed-in parent, and logging out unlinks it
    @Test
    fun aNewPushTokenIsLinkedAndLoggingOutUnlinksIt() {
        val home = login()
        // nanoTime makes the token unique per run, so it cannot match a token left on the server
        // by another test.
        val token = "token-" + System.nanoTime()
        // Calls onNewToken on the service directly, as Firebase does when it issues a token.
        Robolectric.buildService(RalviniaFirebaseMessagingService::class.java).create().get().onNewToken(token)
        val prefs = SharedPreferencesHelpers(PreferenceManager.getDefaultSharedPreferences(app))
        // Waiting for the stored token shows the app has handled it before the server is queried.
        waitUntil { prefs.getFCMToken() == token }
        // Read before logging out so that the same session can still query the token list
        // afterwards.
        val session = SputnikClient.authenticationManager!!.accessToken
        assertEquals("active", deviceTokens(session)[token])
        openAccountRow(home, "Settings")
        logOut(home)
        // next waits for home to start an activity and starts it; logging out must lead to the
        // login screen.
        assertTrue(next(home) is LoginActivity)
        assertEquals("archived", deviceTokens(session)[token])
    }

    @Test
    fun homeBuildsTheTabsTheUserMayUseAndOpensAttendance() {
        val home = login() as FragmentActivity
        val bar = home.findViewById<BottomNavigationView>(R.id.navBottom)
        // The tabs are built only after login answers, so this waits for the account item and a
        // first fragment before asserting.
        waitUntil { bar.menu.findItem(R.id.menuItemAccount) != null && home.supportFragmentManager.fragments.isNotEmpty() }
        assertTrue(bar.menu.findItem(R.id.menuItemFinance) != null)
        assertTrue(home.supportFragmentManager.fragments.any { it is AttendanceFragment })
    }

    @Test
    fun accountTabShowsTheParentAndTheMenu() {
        val home = login()
        openAccount(home)
        val name = shown<TextView>(home, R.id.tvAccountUserName)
        waitUntil { name.text.isNotEmpty() }
        assertEquals("Alex Morgan", name.text.toString())
        val menu = shown<RecyclerView>(home, R.id.rvAccountFeatures)
        // The menu adapter fills asynchronously; a null adapter or an item count of 0 means keep
        // waiting.
        waitUntil { (menu.adapter?.itemCount ?: 0) > 0 }
        assertTrue(labels(menu).containsAll(listOf("Inbox", "Settings", "Help", "Feedback")))
    }

    @Test
    fun profileShowsTheParentsDetails() {
        val home = login()
        openAccount(home)
        // Edit is looked for inside the account header only, so matching text elsewhere on the
        // screen is not chosen.
        tap(shown<View>(home, R.id.viewAccountHeader), app.getString(R.string.edit))
        val name = shown<TextView>(home, R.id.tvUserProfileName)
        waitUntil { name.text.isNotEmpty() }
        assertEquals("Alex Morgan", name.text.toString())
    }

    // After Notifications and Back, log out still opens the login screen
    @Test
    fun settingsOpenTheTermsAndLogOutRemovesTheAccount() {
        val home = login()
        openAccountRow(home, "Settings")
        tap(home.window.decorView, app.getString(R.string.terms_and_conditions))
        // nextStartedActivity consumes the intent, so later checks see only later starts.
        assertEquals("https://www.vendor.example/termsofservice/", shadowOf(home).nextStartedActivity.dataString)
        tap(home.window.decorView, app.getString(R.string.settings_notifications))
        seen(home.window.decorView, app.getString(R.string.enabled))
        (home as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        logOut(home)
        assertTrue(next(home) is LoginActivity)
        assertEquals(0, AccountManager.get(app).getAccountsByType("com.ralvinia.home").size)
    }

    @Test
    fun helpAndFeedbackOpenTheirPages() {
        val home = login()
        openAccountRow(home, "Help")
        // startedBy only peeks, so the nextStartedActivity that follows still reads this same Help
        // intent.
        assertEquals(Intent.ACTION_VIEW, startedBy(home)!!.action)
        assertEquals("https://support.example/hc/en-us", shadowOf(home).nextStartedActivity.dataString)
        openAccountRow(home, "Feedback")
        assertEquals("https://support.example/hc/en-us/requests/new", shadowOf(home).nextStartedActivity.dataString)
    }

    // A finished download asks for a review; "Not yet" offers the feedback page
    @Test
    fun aFinishedDownloadAsksForAReviewAndNotYetOffersFeedback() {
        val observation = downloadChoice()
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.menuItemDownloadSingle))
        // the device's download service: fetch the file where the app asked, then report success
        waitUntil { DownloadMediaService.downloadQueueLiveData.value?.firstOrNull()?.downloadID != null }
        val id = DownloadMediaService.downloadQueueLiveData.value!!.first().downloadID!!
        // The shadow DownloadManager keeps the request, whose uri and destination say where the
        // app wants the file.
        val request = shadowOf(shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(id))
        URL(request.uri.toString()).openStream().use { input -> File(request.destination.path!!).outputStream().use { input.copyTo(it) } }
        request.status = DownloadManager.STATUS_SUCCESSFUL
        // idleFor moves the main looper's clock forward 500 ms each round, so work posted with a
        // delay also runs.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); dialogOf(observation) != null }
        val prompt = dialogOf(observation)!!
        assertEquals(app.getString(R.string.request_review_description), prompt.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button is Not yet; a second, different dialog from the same screen is
        // expected to follow.
        tap(prompt.getButton(AlertDialog.BUTTON_NEGATIVE))
        // The identity check tells the new dialog apart from the first one, which stays in the
        // list of shown dialogs.
        waitUntil { dialogOf(observation).let { it != null && it !== prompt } }
        tap(dialogOf(observation)!!.getButton(AlertDialog.BUTTON_POSITIVE))
        waitUntil { startedBy(observation) != null }
        assertEquals("https://support.example/hc/en-us/requests/new", startedBy(observation)!!.dataString)
    }

    /** An observation opened from the care timeline, with its download choice shown. */
    private fun downloadChoice(): Activity {
        val home = login()
        tap(shown(home, R.id.navBottom), app.getString(R.string.care))
        val timeline = shown<RecyclerView>(home, R.id.rvLearningTimelineDocuments)
        // scrollToPosition is repeated each round until the timeline has a second row to tap.
        waitUntil { timeline.scrollToPosition(1); row(timeline, 1) != null }
        tap(row(timeline, 1)!!)
        val observation = next(home)
        // the care feed, now behind the observation, would otherwise also take the finished download
        cover(home)
        tap(shown(observation, R.id.ivDownloadIcon))
        // getLatestDialog is null before any dialog appears; the safe call keeps waiting instead
        // of throwing.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return observation
    }

    // The phone turns while the download choice is open on an observation
    @Test
    fun turningThePhoneClosesTheDownloadChoice() {
        val observation = downloadChoice()
        turn(observation)
        // After recreate, the last recorded dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun offlineLoginScreenSaysSoAndRefusesToLogIn() {
        val screen = start(LoginActivity::class.java)
        connected(false)
        try {
            val message = screen.findViewById<TextView>(R.id.tvLoginDescriptionText)
            waitUntil { message.text.isNotEmpty() }
            assertEquals(screen.getString(R.string.offline_message), message.text.toString())
            assertFalse(screen.findViewById<View>(R.id.btnLogin).isEnabled)
        } finally {
            // finally restores the online state whether or not the assertions pass.
            connected(true)
        }
    }

    private fun connected(online: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Sets the network info as CONNECTED or DISCONNECTED on Wi-Fi, with available true and
        // connected equal to online.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            if (online) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, online))
        // A sticky broadcast reaches receivers registered both before and after the change.
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !online))
        // A done check that is already true still idles the main looper once, which delivers the
        // broadcast.
        waitUntil { true }
    }

    /** The dialog [screen] shows last (the home screen under it stays resumed here, unlike on a device, and asks too). */
    private fun dialogOf(screen: Activity) =
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && owner(it.context) === screen }

    /**
     * Unwraps ContextWrapper layers, such as a dialog's themed context, until it reaches an
     * Activity or a context that is not a wrapper.
     */
    private fun owner(context: Context): Context = if (context is ContextWrapper && context !is Activity) owner(context.baseContext) else context

    private fun logOut(home: Activity) {
        tap(home.window.decorView, app.getString(R.string.logout))
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
    }

    /** The parent's device tokens and their states, as the push server holds them. */
    private fun deviceTokens(session: String): Map<String, String> {
        // Queries the push server with the parent's session sent as a bearer token.
        val request = URL("https://gravity-api.app.example/api/device_tokens").openConnection().apply { setRequestProperty("Authorization", "Bearer $session") }
        val tokens = JSONObject(request.getInputStream().reader().readText()).getJSONObject("data").getJSONArray("device_tokens")
        // Maps each token to its status; a token listed twice keeps the status of its last entry.
        return (0 until tokens.length()).map { tokens.getJSONObject(it) }.associate { it.getString("token") to it.getString("status") }
    }

    private fun openAccountRow(home: Activity, label: String) {
        openAccount(home)
        val menu = shown<RecyclerView>(home, R.id.rvAccountFeatures)
        // Waits until the label is bound; tap(root, text) then climbs to the nearest clickable
        // parent.
        waitUntil { labels(menu).contains(label) }
        tap(menu, label)
        // An always-true check idles the main looper once, so the tapped row's work runs.
        waitUntil { true }
    }

    /**
     * Opens the account tab by tapping its title text in the bottom bar.
     */
    private fun openAccount(home: Activity) = tap(shown(home, R.id.navBottom), app.getString(R.string.bottom_nav_account_title))

    private fun labels(list: RecyclerView): List<String> {
        // The result of row(list, 0) is discarded; labels come only from the list's attached
        // children, so rows that have not been laid out are not included.
        row(list, 0)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvItemLabel).text.toString() }
    }
}
