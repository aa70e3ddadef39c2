package com.ralvinia.home.features.inbox

import android.app.Activity
import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.ralvinia.home.AppTest
import com.ralvinia.home.R
import com.ralvinia.home.common.firebase.messaging.RalviniaFirebaseMessagingService
import com.ralvinia.home.features.HomeActivity
import com.ralvinia.home.features.inbox.messages.EduCommsMessagesFragment
import io.flutter.plugin.common.JSONMethodCodec
import io.flutter.plugin.common.MethodChannel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** What the inbox and account tests share: the parent's taps on lists, tabs and the Account menu, and a push from FCM. */
abstract class InboxTest : AppTest() {
    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }

    /** The shown row of [list] (a RecyclerView or a plain container) that holds [text]. */
    protected fun row(list: ViewGroup?, text: String): View? =
        list?.let { (0 until it.childCount).map { i -> it.getChildAt(i) }.firstOrNull { item -> hasText(item, text) } }

    /** Scrolls [listId] down until a row shows [text], and taps it. */
    protected fun clickRow(screen: Activity, listId: Int, text: String) {
        waitUntil {
            val list = screen.findViewById<RecyclerView>(listId)
            row(list, text) != null || false.also { list?.scrollBy(0, list.height / 2) }
        }
        tap(screen.findViewById(listId), text)
    }

    /** Taps the inbox tab that shows the word [word]. */
    protected fun tab(inbox: Activity, word: Int) {
        waitUntil { inbox.findViewById<View>(R.id.scgInboxTabs) != null }
        tap(inbox.findViewById(R.id.scgInboxTabs), app.getString(word))
    }

    /** Opens the Account tab of [home] and taps the row [name]; returns the home screen. */
    protected fun accountRow(name: String, home: Activity = login()): Activity {
        waitUntil { home.findViewById<View>(R.id.menuItemAccount) != null }
        tap(home.findViewById(R.id.menuItemAccount))
        clickRow(home, R.id.rvAccountFeatures, name)
        return home
    }

    protected fun openInbox(): Activity = next(accountRow("Inbox"))

    /** A push with [data] reaches the running app and the parent taps it in the tray: returns the screen it opens. */
    protected fun tapPush(data: Map<String, String>): Activity {
        // a push arrives after the one before it (the app keys each notification and its PendingIntent by uptime),
        // and the tray holds only this one: a tapped notification is gone
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        val tray = app.getSystemService(NotificationManager::class.java).apply { cancelAll() }
        val service = Robolectric.buildService(RalviniaFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "A title")
            putString("gcm.n.body", "A body")
            data.forEach { (key, value) -> putString(key, value) }
        }))
        val shown = shadowOf(tray).allNotifications.single()
        return start(HomeActivity::class.java, shadowOf(shown.contentIntent).savedIntent)
    }

    /** What the EduComms module's channel answers to [methods], asked as its Dart side would. */
    protected fun eduCommsAnswers(messages: EduCommsMessagesFragment, screen: Activity, vararg methods: String): Map<String, Any?> {
        val channel = MethodChannel(messages.provideFlutterEngine(screen).dartExecutor.binaryMessenger, "com.ralvinia.flutter.modules/edu-comms", JSONMethodCodec.INSTANCE)
        val answers = mutableMapOf<String, Any?>()
        methods.forEach { method ->
            channel.invokeMethod(method, null, object : MethodChannel.Result {
                override fun success(result: Any?) { answers[method] = result }
                override fun notImplemented() { answers[method] = "not implemented" }
            })
        }
        return answers
    }
}
