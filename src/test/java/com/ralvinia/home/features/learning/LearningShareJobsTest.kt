/*
 * Shares the gallery's third item from the media viewer and confirms the dialog. It then completes
 * the download the app queued and checks the resulting share intent: a multi-send carrying exactly
 * one non-empty file, handed over through the app's FileProvider authority.
 */
package com.ralvinia.home.features.learning

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.ralvinia.home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sharing media in a class of its own: FileProvider keeps the first test's folders for the whole JVM, and Robolectric gives each test new ones. */
class LearningShareJobsTest : LearningTest() {

    @Test
    fun sharedMediaIsHandedToAnotherAppThroughTheFileProvider() {
        val gallery = gallery()
        // Position 2 is the third tile; gallery() only waits until position 1 has a view holder.
        openTile(gallery, 2)
        tapMenu(gallery, R.id.tbMediaViewer, R.id.menuItemShare)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        finishDownload()
        waitUntil { startedBy(gallery) != null }
        val share = shadowOf(gallery).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        // single() fails unless exactly one stream is attached.
        val file = share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        assertEquals("com.ralvinia.home.files", file.authority)
        assertTrue(fileOf(file).length() > 0)
        shadowOf(gallery).receiveResult(share, Activity.RESULT_OK, null)
    }
}
