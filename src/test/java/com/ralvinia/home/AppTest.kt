package com.ralvinia.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.ralvinia.home.features.initial.login.LoginActivity
import org.junit.After
import org.junit.Before
import org.robolectric.android.controller.ActivityController
import org.json.JSONArray
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.device.AndroidKeyStoreProvider
import standin.device.PhoneDownloadsProvider
import java.net.URL

/** Base of the app's tests: the app started by Android (AppRunner) on a phone's screen, online, against the stand-in server (stubs/server). */
@RunWith(AppRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {
    protected val app: Context get() = RuntimeEnvironment.getApplication()
    private val started = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun device() {
        AndroidKeyStoreProvider.install()
        PhoneDownloadsProvider.install()
        // the user allows what the app asks for
        val permissions = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions.orEmpty())
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // a device keeps the last connectivity broadcast sticky
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)
            .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false))
    }

    /** Ends the test's screens, as the end of the app's process would. */
    @After
    fun closeScreens() {
        started.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** Starts [type] as Android would (created, started, resumed, shown). */
    protected fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()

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

    /** Turns the phone on [screen]: Android rebuilds it with the fragments it shows, and the main looper runs. */
    protected fun turn(screen: Activity) {
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** [screen] goes behind the screen it opened, as on a phone: paused and stopped, so it no longer watches what the app shows. */
    protected fun cover(screen: Activity) {
        started.first { it.get() === screen }.pause().stop()
    }

    /** The activity that [from] started last (or null). */
    protected fun startedBy(from: Activity): Intent? = shadowOf(from).peekNextStartedActivity()

    /** Waits until [from] starts another activity, and starts that one as Android would. */
    protected fun next(from: Activity): Activity {
        waitUntil { startedBy(from) != null }
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(checkNotNull(intent.component) { intent.toString() }.className) as Class<Activity>
        return start(type, intent)
    }

    /** Logs in on the login screen, as a parent does, and returns the screen the app opens next. */
    protected fun login(email: String = "parent@example.com", password: String = "Password1"): Activity = next(tryLogin(email, password))

    /** The login screen after a tap on Log in with [email] and [password]. */
    protected fun tryLogin(email: String, password: String): Activity {
        val screen = start(LoginActivity::class.java)
        screen.findViewById<EditText>(R.id.tiEmail).setText(email)
        screen.findViewById<EditText>(R.id.tiPassword).setText(password)
        tap(screen.findViewById(R.id.btnLogin))
        return screen
    }

    /** The message the login screen shows when the server refuses [email] and [password]. */
    protected fun refusedLoginMessage(email: String, password: String): String {
        val message = tryLogin(email, password).findViewById<TextView>(R.id.tvLoginDescriptionText)
        waitUntil { message.text.isNotEmpty() }
        return message.text.toString()
    }

    /** The texts of the text views shown under [v]. */
    protected open fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps [view] as a finger does, once it is shown, enabled, inside its window (scrolled to) and shows a word or an image. */
    protected fun tap(view: View) {
        waitUntil { reachable(view) }
        view.performClick()
    }

    /** Taps the word [text] shown under [root], as a finger does: the nearest view that takes the click gets it. */
    protected fun tap(root: View, text: String) {
        var view: View = seen(root, text)
        while (!view.isClickable && !view.hasOnClickListeners()) view = view.parent as? View ?: error("\"$text\" takes no tap")
        check(view.isEnabled) { "\"$text\" is not enabled" }
        view.performClick()
    }

    /** The view that shows the word [text] under [root], once a finger reaches it. */
    protected fun seen(root: View, text: String): View {
        fun words(v: View): List<TextView> = when {
            v is TextView && v.text.toString() == text -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { words(v.getChildAt(it)) }
            else -> emptyList()
        }
        waitUntil { words(root).any(::reachable) }
        return words(root).first(::reachable)
    }

    /** Whether a finger reaches [view]: shown and enabled, a word or an image on it, and inside its window once scrolled to. */
    protected fun reachable(view: View): Boolean {
        if (!view.isShown || !view.isEnabled || !showsSomething(view)) return false
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val window = view.rootView
        val rect = Rect()
        return view.getGlobalVisibleRect(rect) && rect.intersect(0, 0, window.width, window.height)
    }

    private fun showsSomething(v: View): Boolean = v.isShown && v.width > 0 && v.height > 0 && when (v) {
        is CompoundButton -> true
        is TextView -> v.text.isNotBlank() || !v.hint.isNullOrBlank() || v.compoundDrawables.any { it != null }
        is ImageView -> v.drawable != null
        is ViewGroup -> (0 until v.childCount).any { showsSomething(v.getChildAt(it)) }
        else -> false
    }

    /** What the stand-in server keeps in [collection] of its data, as requests left it. */
    protected fun kept(collection: String): JSONArray = JSONArray(keptText(collection))

    /** The same as JSON text, for a collection that the stand-in keeps as one object. */
    protected fun keptText(collection: String): String = URL("https://gateway.app.example/standin/kept/$collection").readText()
}
