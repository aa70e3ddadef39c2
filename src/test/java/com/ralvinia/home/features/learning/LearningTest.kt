/*
 * Drives the learning screens through their UI for the job tests. Navigation builds step by step:
 * login, then care, then feed, then gallery. Each step waits until its list has content before
 * returning the screen, so a later step can tap at once. The lookup helpers search a view tree
 * depth-first, the dialog fragments of a FragmentActivity, and a toolbar's bar or overflow popup.
 * finishDownload and fileOf play the device's part: the first completes the download manager's
 * queued request by writing a PNG to its destination, and the second maps FileProvider uris to
 * files.
 */
package com.ralvinia.home.features.learning

import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.AppTest
import com.ralvinia.home.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import java.io.File
import java.io.OutputStream

/** The learning screens as a parent reaches them, shared by the learning job tests. */
abstract class LearningTest : AppTest() {

    protected fun shown(screen: Activity) = texts(screen.window.decorView)

    /** Scrolls [list] until an item shows [text], and returns that item. */
    protected fun item(list: RecyclerView, text: String): View {
        // itemCount is read again on each pass, so items the adapter adds while the list scrolls
        // are still searched.
        var i = 0
        while (i < (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            // A position that gets no view holder within the wait is not fatal: the next line then
            // finds null and the loop moves on.
            runCatching { waitUntil(2) { list.findViewHolderForAdapterPosition(i) != null } }
            list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { text in texts(it) }?.let { return it }
            i++
        }
        error("no item shows $text")
    }

    /** The view [id] in the dialog that [screen] shows. */
    protected fun dialogView(screen: Activity, id: Int): View? = (screen as FragmentActivity).supportFragmentManager.fragments
        .firstNotNullOfOrNull { (it as? DialogFragment)?.dialog?.window?.decorView?.findViewById<View>(id) }

    /**
     * Takes the first RecyclerView found depth-first in the window of the first dialog fragment
     * that has one.
     */
    private fun dialogList(screen: Activity): RecyclerView? = (screen as FragmentActivity).supportFragmentManager.fragments
        .firstNotNullOfOrNull { (it as? DialogFragment)?.dialog?.window?.decorView?.let { root -> find(root, RecyclerView::class.java) } }

    /**
     * Checks the view itself first and then its children in order, so the shallowest, leftmost
     * match wins; a leaf that does not match gives null.
     */
    protected fun <T> find(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /** Picks [name] in the child selection sheet that [screen] shows. */
    protected fun pickChild(screen: Activity, name: String) {
        // The list must have laid-out children before item() can find view holders in it.
        waitUntil { dialogList(screen)?.childCount ?: 0 > 0 }
        tap(item(dialogList(screen)!!, name))
    }

    protected fun care(): Activity {
        val home = login()
        waitUntil { home.findViewById<View>(R.id.menuItemCare) != null }
        tap(home.findViewById(R.id.menuItemCare))
        waitUntil { home.findViewById<RecyclerView>(R.id.rvLearningTimelineDocuments)?.adapter?.itemCount ?: 0 > 0 }
        return home
    }

    protected fun feed(): Activity {
        val home = care()
        tap(home.findViewById(R.id.documentsViewAll))
        waitUntil { home.findViewById<RecyclerView>(R.id.rvLearningDocuments)?.adapter?.itemCount ?: 0 > 0 }
        return home
    }

    protected fun gallery(child: String = "Mia Morgan"): Activity {
        val home = feed()
        tapMenu(home, R.id.tbLearningToolbar, R.id.menuItemLearningGallery)
        pickChild(home, child)
        val gallery = next(home)
        // A holder at position 1 means at least two tiles are bound.
        waitUntil { gallery.findViewById<RecyclerView>(R.id.rvLearningGallery)?.findViewHolderForAdapterPosition(1) != null }
        return gallery
    }

    protected fun openTile(gallery: Activity, position: Int) {
        tap(gallery.findViewById<RecyclerView>(R.id.rvLearningGallery).findViewHolderForAdapterPosition(position)!!.itemView)
        // The like icon appearing in the viewer's toolbar marks the opened media as ready for menu
        // taps.
        waitUntil { gallery.findViewById<Toolbar>(R.id.tbMediaViewer)?.menu?.findItem(R.id.menuItemLikeMedia)?.icon != null }
    }

    /** Taps the entry [id] of the menu of [screen]'s toolbar [bar]: its icon or word in the bar, or its word in the overflow list. */
    protected fun tapMenu(screen: Activity, bar: Int, id: Int) {
        val toolbar = screen.findViewById<Toolbar>(bar)
        waitUntil { toolbar.menu.findItem(id) != null }
        // An entry shown as its own view in the bar is tapped directly; otherwise the method falls
        // through to the overflow popup.
        toolbar.findViewById<View>(id)?.takeIf(::reachable)?.let { return tap(it) }
        val actions = find(toolbar, ActionMenuView::class.java)!!
        // The overflow button's class is not public in AppCompat, so it is matched by its simple
        // name.
        tap((0 until actions.childCount).map(actions::getChildAt).first { it.javaClass.simpleName == "OverflowMenuButton" })
        val title = toolbar.menu.findItem(id).title.toString()
        var row: View? = null
        // The popup's rows exist only after layout, so the wait retries until a row shows the
        // entry's title and is reachable.
        waitUntil { row = shadowOf(app as Application).latestPopupWindow?.contentView?.let { find(it, ListView::class.java) }
            ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { title in texts(it) && reachable(it) } }; row != null }
        val list = row!!.parent as ListView
        val position = list.getPositionForView(row)
        // performItemClick goes through the list's item click listener, as a real tap on the row
        // would.
        list.performItemClick(row, position, list.adapter.getItemId(position))
    }

    /**
     * PNG is lossless, so the quality of 100 is ignored.
     */
    protected fun image(out: OutputStream) = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out)

    /** Plays the phone's download manager: fetches the app's one queued download and returns its address. */
    protected fun finishDownload(): String {
        val manager = app.getSystemService(DownloadManager::class.java)
        var id = 0L
        var url = ""
        // The unfiltered query's first row is taken, so this expects exactly one queued download;
        // id and url are set inside the wait once that row exists.
        waitUntil { manager.query(DownloadManager.Query()).use { c -> c.moveToFirst().also { found -> if (found) {
            id = c.getLong(c.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))
            url = c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_URI))
        } } } }
        val request = Shadow.extract<ShadowDownloadManager.ShadowRequest>(shadowOf(manager).getRequest(id))
        File(request.destination.path!!).outputStream().use { image(it) }
        request.status = DownloadManager.STATUS_SUCCESSFUL
        return url
    }

    /** The file behind a com.ralvinia.home.files address (res/xml/file_paths: external_files is the app's external files folder). */
    protected fun fileOf(uri: Uri) = File(app.getExternalFilesDir(null), uri.path!!.removePrefix("/external_files/"))
}
