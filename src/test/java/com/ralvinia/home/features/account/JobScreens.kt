package com.ralvinia.home.features.account

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.AppTest
import org.junit.Before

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

    /** Lays [view] out as a phone screen would and returns every text under it. */
    override fun texts(view: View): List<String> {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        view.layout(view.left, view.top, view.left + 1080, view.top + view.measuredHeight)
        return all(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
    }

    /** The shown view under [root] whose text is [text]. */
    protected fun withText(root: View, text: String): View {
        waitUntil { texts(root).contains(text) }
        return all(root).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }
    }

    /** The row at [position] of [list], laid out on a phone screen, once the adapter has it. */
    protected fun row(list: RecyclerView, position: Int): View? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)?.itemView
    }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()
}
