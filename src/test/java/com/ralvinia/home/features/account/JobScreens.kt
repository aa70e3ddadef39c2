package com.ralvinia.home.features.account

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.AppTest
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/** AppTest with the look-ups these screens need: a view once the app has put it there, and the texts a screen shows. */
abstract class JobScreens : AppTest() {

    /** A device starts the app in a fresh process; FileProvider's paths from an earlier test's data folder go with it. */
    @Before
    fun freshFileProviderPaths() {
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    protected fun <T : View> shown(screen: Activity, id: Int): T {
        waitUntil { screen.findViewById<View>(id)?.isShown == true }
        return screen.findViewById(id)
    }

    /** The shown view under [root] whose text is [text]. */
    protected fun withText(root: View, text: String): View {
        waitUntil { texts(root).contains(text) }
        return all(root).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }
    }

    /** The row at [position] of [list], scrolled to as a finger would, once the adapter has it. */
    protected fun row(list: RecyclerView, position: Int): View? {
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)?.itemView
    }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()
}
