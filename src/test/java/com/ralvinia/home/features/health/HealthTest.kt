package com.ralvinia.home.features.health

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.AppTest
import com.ralvinia.home.R
import com.ralvinia.home.sputnik.SputnikClient
import com.ralvinia.sputnik.type.ChildEventCategory
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.io.File
import java.util.UUID
import model.Event
import org.joda.time.LocalDate
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The ways into the health screens that the health tests share, and the device's answers (pickers, gallery). */
abstract class HealthTest : AppTest() {

    protected val mia = "ralvinia-201"
    protected val miasService = "ralvinia-101"

    /** Opens the Care tab of [home] and its health journey (Mia's card, or "View all"), once it shows Mia's day. */
    protected fun dashboard(home: Activity = login(), viewAll: Boolean = false): Activity {
        waitUntil { home.findViewById<View>(R.id.menuItemCare) != null }
        tap(home.findViewById<View>(R.id.menuItemCare))
        if (viewAll) {
            waitUntil { home.findViewById<View>(R.id.tvJourneyViewAll) != null }
            tap(home.findViewById<View>(R.id.tvJourneyViewAll))
        } else {
            waitUntil { (home.findViewById<RecyclerView>(R.id.rvHealthJourneyContent)?.adapter?.itemCount ?: 0) > 0 }
            val cards = home.findViewById<RecyclerView>(R.id.rvHealthJourneyContent)
            cards.scrollToPosition(0)
            idle()
            tap(cards.findViewHolderForAdapterPosition(0)!!.itemView)
        }
        return next(home).also { it.waitFor("Mia  •") }
    }

    protected fun unique() = "tH " + UUID.randomUUID().toString().take(8)

    private fun Activity.windows(): List<View> = listOf(window.decorView) +
        (this as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .mapNotNull { it.dialog?.window?.decorView }

    private fun shown(root: View): List<TextView> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { shown(root.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun Activity.texts(): List<String> = windows().flatMap(::shown).map { it.text.toString() }

    private fun lists(root: View): List<RecyclerView> = when {
        !root.isShown -> emptyList()
        root is RecyclerView -> listOfNotNull(root.takeIf { it.layoutManager?.canScrollVertically() == true })
        root is ViewGroup -> (0 until root.childCount).flatMap { lists(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits until the screen shows a text that holds [text], scrolling its lists as a user looks down them, and returns that view. */
    protected fun Activity.waitFor(text: String, where: (TextView) -> Boolean = { true }): TextView {
        var found: TextView? = null
        runCatching { waitUntil {
            found = windows().flatMap(::shown).firstOrNull { it.text.contains(text) && where(it) }
            if (found == null) windows().flatMap(::lists).forEach { if (it.canScrollVertically(1)) it.scrollBy(0, it.height / 2) else it.scrollToPosition(0) }
            found != null
        } }
        return checkNotNull(found) { "'$text' not in ${texts()}" }
    }

    /** Taps what shows [text], as a finger does: the nearest view that takes the tap. */
    protected fun Activity.tapText(text: String) {
        fun taker(v: View): View? = if (v.isClickable || v.hasOnClickListeners()) v else (v.parent as? View)?.let(::taker)
        tap(taker(waitFor(text) { taker(it) != null })!!)
        idle()
    }

    /** Taps the word [text] shown on the screen or its open sheet or dialog, as a finger does. */
    protected fun Activity.tapWord(text: String) {
        var root: View? = null
        waitUntil { root = windows().lastOrNull { w -> shown(w).any { it.text.toString() == text } }; root != null }
        tap(root!!, text)
        idle()
    }

    /** Taps a view by id (a dropdown field takes the tap on its text box), in the screen or its open sheet. */
    protected fun Activity.tap(id: Int) {
        var view: View? = null
        waitUntil { view = windows().firstNotNullOfOrNull { it.findViewById<View>(id) }; view != null }
        tap(view!!.findViewById<View>(R.id.tiEditText) ?: view!!)
        idle()
    }

    protected fun idle() = waitUntil { true }

    /** Android hands [done]'s result back to [from], the screen that started it for a result. */
    protected fun returned(from: Activity, done: Activity) {
        waitUntil { done.isFinishing }
        val result = shadowOf(done)
        shadowOf(from).receiveResult(done.intent, result.resultCode, result.resultIntent)
        idle()
    }

    /** The user picks the [index]th entry of the open list dialog. */
    protected fun choose(index: Int) {
        idle()
        fun list(v: View): RecyclerView? = v as? RecyclerView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        val items = list(ShadowDialog.getLatestDialog().window!!.decorView)!!
        items.scrollToPosition(index)
        waitUntil { items.findViewHolderForAdapterPosition(index) != null }
        tap(items.findViewHolderForAdapterPosition(index)!!.itemView)
        idle()
    }

    /** The user confirms the open alert. */
    protected fun confirm() {
        tap((ShadowAlertDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        idle()
    }

    protected fun pickTime(screen: Activity, hour: Int, minute: Int) {
        idle()
        val picker = (screen as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<TimePickerDialog>().last()
        picker.onTimeSetListener.onTimeSet(picker, hour, minute, 0)
        idle()
    }

    protected fun pickDate(screen: Activity, date: LocalDate) {
        idle()
        val picker = (screen as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<DatePickerDialog>().last()
        picker.onDateSetListener.onDateSet(picker, date.year, date.monthOfYear - 1, date.dayOfMonth)
        idle()
    }

    /** The system picker that [screen] opened answers with a picture from the gallery. */
    protected fun pickFromGallery(screen: Activity) {
        File(app.cacheDir, "meal.png").outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        waitUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(screen).nextStartedActivityForResult.intent
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/1")))
        idle()
    }

    /** Mia's events of [categories] dated today, as the server now holds them. */
    protected fun serverEvents(vararg categories: ChildEventCategory): List<Event> {
        var events: List<Event>? = null
        val today = LocalDate.now().toString()
        SputnikClient.getEvents(listOf(mia), categories.toList(), today, today, 200) { result, _ -> events = result.orEmpty() }
        waitUntil { events != null }
        return events!!
    }

    /** The device's gallery (MediaStore): its one picture, found by file path as MediaStore gives it. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.ImageColumns.DATA)).apply { addRow(arrayOf(File(context!!.cacheDir, "meal.png").path)) }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
