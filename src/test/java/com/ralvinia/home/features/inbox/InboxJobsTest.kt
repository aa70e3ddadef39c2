/*
 * Walks through the inbox as a parent, using InboxTest's helpers to open it, switch tabs, find
 * rows and read what the server keeps. Each test checks what the screen shows, which intent was
 * started, or the server's state after an action, and waits for each with waitUntil because
 * loading runs in the background. Post tests share openPost and postTakesAComment: these open a
 * post by its title, release a comms post's web body by reporting full load progress, then send a
 * unique comment that must appear in the comment list. Some tests first change device or user
 * state, such as notification permission or the user's home features.
 */
package com.ralvinia.home.features.inbox

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import com.ralvinia.home.R
import com.ralvinia.home.features.inbox.messages.EduCommsMessagesFragment
import com.ralvinia.home.features.learning.observation.ObservationDetailsActivity
import com.ralvinia.home.repositories.UserRepository
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Inbox tabs, notifications, notification settings, admin posts, comms centre, EduComms messages. */
class InboxJobsTest : InboxTest() {

    /**
     * Writes straight into the bar's text box and taps its submit button; callers pass the bar id
     * that belongs to the kind of post they opened.
     */
    private fun comment(screen: Activity, barId: Int, text: String) {
        val bar = screen.findViewById<View>(barId)
        bar.findViewById<EditText>(R.id.txtInputBarText).setText(text)
        tap(bar.findViewById(R.id.btnInputBarSubmit))
    }

    @Test
    fun inboxShowsMessagesPostsAndNotificationsTabsAndOpensMessages() {
        val inbox = openInbox()
        assertTrue(inbox is InboxActivity)
        // each tab shows its word on one line
        listOf(R.id.sivMessages, R.id.sivAdminPosts, R.id.sivNotifications).forEach { id ->
            val word = inbox.findViewById<View>(id).findViewById<TextView>(R.id.ctvText)
            // lineCount is only meaningful after layout, so each label must be on screen first; 1
            // means the word did not wrap.
            waitUntil { reachable(word) }
            assertEquals(1, word.lineCount)
        }
        // The messages tab hosts EduCommsMessagesFragment as a child of one of the inbox's
        // fragments, so the search goes one level into the child managers.
        waitUntil { (inbox as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is EduCommsMessagesFragment } }
    }

    @Test
    fun openingANotificationMarksItReadAndOpensTheObservation() {
        val inbox = openInbox()
        tab(inbox, R.string.inbox_tab_notifications)
        clickRow(inbox, R.id.rvNotifications, "New observation")
        waitUntil { startedBy(inbox) != null }
        val opened = startedBy(inbox)!!
        assertEquals(ObservationDetailsActivity::class.java.name, opened.component?.className)
        // 0 is the default for a missing extra, so an absent id fails this check.
        assertEquals(3001, opened.getIntExtra("observation_id", 0))
        // The unread indicator must stop being visible once the row is redrawn in its read state.
        waitUntil { row(inbox.findViewById(R.id.rvNotifications), "New observation")!!.findViewById<View>(R.id.viewItemNotificationIndicator).visibility != View.VISIBLE }
    }

    // With the app's notifications turned off on the phone, the tab says so and its action opens the phone's settings
    @Test
    fun turnedOffNotificationsShowABannerThatOpensThePhonesSettings() {
        // Set before the inbox opens, so the notifications tab finds notifications off on its
        // first load and builds the disabled banner.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val inbox = openInbox()
        tab(inbox, R.string.inbox_tab_notifications)
        seen(inbox.window.decorView, app.getString(R.string.notifications_disabled_title))
        tap(inbox.window.decorView, app.getString(R.string.notifications_disabled_action))
        // startedBy gives null when nothing was started, which fails the comparison.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, startedBy(inbox)?.action)
    }

    // A finger's tap on a setting's switch saves it, and reopening shows the kept value
    @Test
    fun notificationSettingsLoadAndAToggleIsSaved() {
        val inbox = openInbox()
        tab(inbox, R.string.inbox_tab_notifications)
        // Opens the settings screen anew on each call and finds the switch through its label's
        // parent, so a second call reads the reloaded value.
        fun toileting(): SwitchCompat {
            tap(inbox.window.decorView, app.getString(R.string.inbox_notification_settings))
            val screen = next(inbox)
            seen(screen.window.decorView, app.getString(R.string.enabled))
            val label = seen(screen.findViewById(R.id.rvNotificationSettings), app.getString(R.string.ns_toileting_event))
            return (label.parent as View).findViewById(R.id.swItemNotificationSettings)
        }
        // Takes the one channel named toileting_event from the kept settings JSON (single fails on
        // none or a duplicate) and returns its enabled flag.
        fun keptToileting() = JSONObject(keptText("notificationSettings")).getJSONArray("channels")
            .let { all -> (0 until all.length()).map(all::getJSONObject) }.single { it.getString("name") == "toileting_event" }.getBoolean("enabled")
        val switch = toileting()
        val was = switch.isChecked
        waitUntil { reachable(switch) }
        // The touches go to the root view at the switch's centre in window coordinates, so the
        // switch only gets them through ordinary hit testing, as from a finger.
        val at = IntArray(2).also(switch::getLocationInWindow)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            switch.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + switch.width / 2f, at[1] + switch.height / 2f, 0))
        }
        // Passes once the kept value is the opposite of what the switch showed before the tap.
        waitUntil { keptToileting() == !was }
        assertEquals(!was, toileting().isChecked)
    }

    // A parent whose services have admin posts but no comms centre
    @Test
    fun adminPostsListOpensAPostThatTakesAComment() {
        val home = login()
        waitUntil { UserRepository().user.value?.first != null }
        val user = UserRepository().user.value!!.first!!
        // The change is made on the user object that UserRepository holds, and the finally puts
        // comms back even if opening the inbox throws, so later tests see the features unchanged.
        user.homeFeatures -= "comms"
        // Reached through the Inbox account row; without comms, the posts tab lists admin posts.
        val inbox = try { next(accountRow("Inbox", home)).also { tab(it, R.string.inbox_tab_posts) } } finally { user.homeFeatures += "comms" }
        postTakesAComment(inbox, "Sun safety week", R.id.uibAdminCommentBar, R.id.llMessageComments)
    }

    @Test
    fun commsCentreListsPostsAndOpensOneThatTakesAComment() {
        val inbox = openInbox()
        tab(inbox, R.string.inbox_tab_posts)
        postTakesAComment(inbox, "Welcome to Koalas", R.id.uibCommentBar, R.id.rvComments)
    }

    // No app on the phone opens a PDF, and the parent taps a comms post's PDF attachment
    @Test
    fun aCommsAttachmentNoAppOpensLeavesThePostOpen() {
        // With checkActivities on, starting an intent that no activity resolves throws, so the
        // test shows the post copes with a PDF nothing can open.
        shadowOf(app as Application).checkActivities(true)
        val inbox = openInbox()
        tab(inbox, R.string.inbox_tab_posts)
        // The toolbar's child profile image opens a dialog where the service whose posts to list
        // is chosen by name.
        waitUntil { inbox.findViewById<View>(R.id.tbInbox).findViewById<View>(R.id.ivChildProfileImageView) != null }
        tap(inbox.findViewById<View>(R.id.tbInbox).findViewById(R.id.ivChildProfileImageView))
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Sunny Hill Early Learning")
        val post = openPost(inbox, "Sun safety week")
        tap(post.window.decorView, "sun-safety.pdf")
        assertFalse(post.isFinishing)
    }

    /** Opens the post titled [title] from the inbox's list and returns its screen. */
    private fun openPost(inbox: Activity, title: String): Activity {
        clickRow(inbox, R.id.rvMessages, title)
        val post = next(inbox)
        // a comms post shows once its body has loaded in the web view (Robolectric's loads nothing)
        post.findViewById<WebView>(R.id.wvCommsPostBody)?.let { body ->
            waitUntil { shadowOf(body).webChromeClient != null }
            // Progress 100 is what reveals the body; waiting for the chrome client first makes
            // sure the post screen has attached it.
            shadowOf(body).webChromeClient.onProgressChanged(body, 100)
        }
        return post
    }

    /** Opens the post titled [title] from the inbox's list, checks its title, and sees a comment sent from [bar] appear in [comments]. */
    private fun postTakesAComment(inbox: Activity, title: String, bar: Int, comments: Int) {
        val post = openPost(inbox, title)
        val shown = post.findViewById<TextView>(R.id.tlMessageTitle)
        // The title stays empty until the post has loaded, so the comparison waits for text.
        waitUntil { shown.text.isNotEmpty() }
        assertEquals(title, shown.text.toString())
        // nanoTime makes the text unique to this run, so the row search cannot match an earlier
        // comment.
        val comment = "Thanks ${System.nanoTime()}"
        comment(post, bar, comment)
        waitUntil { row(post.findViewById(comments), comment) != null }
    }

    @Test
    fun eduCommsModuleGetsTheParentAndItsServicesOverTheChannel() {
        val inbox = openInbox() as FragmentActivity
        lateinit var messages: EduCommsMessagesFragment
        // The fragment is captured inside the wait because it only exists once the messages tab
        // has built its child fragments.
        waitUntil { inbox.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<EduCommsMessagesFragment>().firstOrNull()?.also { messages = it } != null }
        // Answers come back keyed by the call name asked over the channel.
        val answers = eduCommsAnswers(messages, inbox, "getUserRef", "getServiceList", "getAccessToken")
        assertEquals("ref-parent-1", answers["getUserRef"])
        // The service list arrives as JSON array text and must hold at least one entry; the token
        // only has to be non-empty.
        assertTrue(JSONArray(answers["getServiceList"] as String).length() > 0)
        assertTrue((answers["getAccessToken"] as String).isNotEmpty())
    }
}
