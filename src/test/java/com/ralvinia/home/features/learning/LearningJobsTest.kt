package com.ralvinia.home.features.learning

import android.app.Activity
import android.content.DialogInterface
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.tabs.TabLayout
import com.ralvinia.home.R
import com.ralvinia.home.features.learning.livelesson.LiveLessonActivity
import com.ralvinia.home.features.learning.parentcontent.ParentContentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** L1-L4, L6-L9, L11-L15: the Care tab, the learning feed, documents, the gallery, parent content and live lessons. */
class LearningJobsTest : LearningTest() {

    private fun comment(screen: Activity, barId: Int, text: String) {
        val bar = screen.findViewById<View>(barId)
        bar.findViewById<TextView>(com.ralvinia.stardust.R.id.txtInputBarText).text = text
        bar.findViewById<View>(com.ralvinia.stardust.R.id.btnInputBarSubmit).performClick()
    }

    /** Opens the screen again with the intent that started it, so it shows what the server now holds. */
    private fun reopen(screen: Activity): Activity = start(screen.javaClass, screen.intent)

    private fun openDocument(title: String): Activity {
        val home = feed()
        item(home.findViewById(R.id.rvLearningDocuments), title).performClick()
        return next(home)
    }

    private fun tiles(gallery: Activity) = gallery.findViewById<RecyclerView>(R.id.rvLearningGallery).adapter!!.itemCount

    // L1
    @Test
    fun careShowsTheNewestLearningEachChildsJourneyAndParentContent() {
        val home = care()
        assertEquals(3, home.findViewById<RecyclerView>(R.id.rvLearningTimelineDocuments).adapter!!.itemCount)
        waitUntil { "Mia Morgan" in shown(home) && "Settling routines that work" in shown(home) }
        assertTrue(home.findViewById<RecyclerView>(R.id.rvHealthJourneyContent).adapter!!.itemCount > 1)
        assertFalse(app.getString(R.string.learning_timeline_error_state_title) in shown(home))
    }

    // L2
    @Test
    fun feedPagesToTheOldestDocumentAndFollowsTheChosenChild() {
        val home = feed()
        val list = home.findViewById<RecyclerView>(R.id.rvLearningDocuments)
        item(list, "Weekly learning plan")
        home.findViewById<Toolbar>(R.id.tbLearningToolbar).menu.findItem(R.id.menuItemFilterChildren).actionView!!.performClick()
        pickChild(home, "Leo Morgan")
        waitUntil { list.adapter!!.itemCount == 2 }
        item(list, "Painting with colours")
        item(list, "Weekly learning plan")
    }

    /** A comment sent from [bar] on [document] shows when the document is opened again. */
    private fun commentIsKept(document: Activity, bar: Int) {
        val text = "Thank you ${System.nanoTime()}"
        comment(document, bar, text)
        val again = reopen(document)
        waitUntil { text in shown(again) }
    }

    // L3
    @Test
    fun observationShowsItsDetailsAndTakesAComment() {
        val observation = openDocument("Building a tall tower")
        waitUntil { "Offer larger construction sets." in shown(observation) }
        assertTrue(shown(observation).containsAll(listOf("by Educator Sam", "She talked about it all evening!", "Settling routines that work")))
        commentIsKept(observation, R.id.uibCommentBar)
    }

    // L4
    @Test
    fun momentShowsItsDetailsAndTakesSeveralComments() {
        val moment = openDocument("Splashing in the water play")
        waitUntil { "Created by Priya Shah" in shown(moment) }
        assertTrue(shown(moment).containsAll(listOf("Sunny Hill garden", "So much fun!")))
        val first = "Lovely ${System.nanoTime()}"
        val second = "Again ${System.nanoTime()}"
        // published comments show their time instead of the posting note
        comment(moment, R.id.uibMomentCommentBar, first)
        waitUntil { first in shown(moment) && app.getString(R.string.posting_comment_message) !in shown(moment) }
        comment(moment, R.id.uibMomentCommentBar, second)
        waitUntil { second in shown(moment) && app.getString(R.string.posting_comment_message) !in shown(moment) }
        assertTrue(first in shown(moment))
    }

    // L6
    @Test
    fun learningStoryShowsItsPageOutcomesAndTakesAComment() {
        val story = openDocument("Our garden project")
        waitUntil { "Children have a strong sense of wellbeing" in shown(story) }
        val page = find(story.window.decorView, WebView::class.java)!!
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.endsWith("/stories/5001/webview"))
        commentIsKept(story, R.id.uibDocumentCommentBar)
    }

    // L7
    @Test
    fun galleryShowsTheChildsMediaAndItsFavourites() {
        val gallery = gallery()
        assertTrue("Mia Morgan" in shown(gallery))
        val all = tiles(gallery)
        gallery.findViewById<TabLayout>(R.id.tabsLearningGallery).getTabAt(1)!!.select()
        waitUntil { tiles(gallery) in 2 until all }
    }

    private fun isLiked(gallery: Activity) = shadowOf(gallery.findViewById<Toolbar>(R.id.tbMediaViewer).menu
        .findItem(R.id.menuItemLikeMedia).icon).createdFromResId == R.drawable.ic_heart_filled

    // L8
    @Test
    fun likingMediaIsKeptByTheServerAndLikingAgainUndoesIt() {
        val gallery = gallery()
        openTile(gallery, 1)
        val liked = isLiked(gallery)
        shadowOf(gallery).clickMenuItem(R.id.menuItemLikeMedia)
        waitUntil { isLiked(gallery) != liked }
        val again = reopen(gallery)
        waitUntil { again.findViewById<RecyclerView>(R.id.rvLearningGallery)?.findViewHolderForAdapterPosition(1) != null }
        openTile(again, 1)
        assertEquals(!liked, isLiked(again))
        shadowOf(again).clickMenuItem(R.id.menuItemLikeMedia)
        waitUntil { isLiked(again) == liked }
    }

    // L11
    @Test
    fun archiveSendsAllMediaByEmail() {
        val gallery = gallery()
        shadowOf(gallery).clickMenuItem(R.id.menuItemArchive)
        val archive = next(gallery)
        assertTrue("All photos and videos of Mia will be sent to parent@example.com." in shown(archive))
        archive.findViewById<View>(R.id.btnActionButton).performClick()
        waitUntil { "Preparing all media" in shown(archive) }
    }

    // L13
    @Test
    fun parentContentLibraryListsEachCategorysItems() {
        val home = care()
        waitUntil { "Settling routines that work" in shown(home) }
        home.findViewById<View>(R.id.tvParentContentViewAll).performClick()
        val library = next(home)
        val list = library.findViewById<RecyclerView>(R.id.rvLearningTimelineParentContent)
        waitUntil { list.adapter?.itemCount == 2 }
        item(list, "Safe sleep basics")
        item(library.findViewById(R.id.rvParentContentCategories), "Nutrition").findViewById<View>(R.id.tbSelectableFilter).performClick()
        waitUntil { runCatching { item(list, "Lunchbox ideas") }.isSuccess }
    }

    // L14
    @Test
    fun parentContentArticleShowsItsTextAndRelatedItems() {
        val home = care()
        waitUntil { "Settling routines that work" in shown(home) }
        item(home.findViewById(R.id.rvLearningTimelineParentContent), "Settling routines that work").performClick()
        val article = next(home)
        assertTrue(article is ParentContentActivity)
        val body = article.findViewById<WebView>(R.id.wvArticleBody)
        waitUntil { shadowOf(body).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(body).lastLoadDataWithBaseURL.data.contains("Keep bedtime calm and consistent."))
        assertTrue(shadowOf(body).lastLoadDataWithBaseURL.data.contains("parent_content_article_style.css"))
        waitUntil { "Safe sleep basics" in shown(article) }
    }

    // L9
    @Test
    fun downloadedMediaIsSavedInThePhonesDownloads() {
        val gallery = gallery()
        openTile(gallery, 1)
        shadowOf(gallery).clickMenuItem(R.id.menuItemDownload)
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        assertTrue(finishDownload().startsWith("https://media.app.example/media/"))
        waitUntil { shadowOf(app.contentResolver).insertStatements.any { it.uri == MediaStore.Downloads.EXTERNAL_CONTENT_URI
            && it.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) == "Download/Ralvinia" } }
    }

    // L12
    @Test
    fun parentContentVideoPlaysInTheVideoPlayer() {
        val home = care()
        waitUntil { "Settling routines that work" in shown(home) }
        item(home.findViewById(R.id.rvLearningTimelineParentContent), "Safe sleep basics").performClick()
        val content = next(home)
        waitUntil { "Safe sleep basics" in shown(content) }
        content.findViewById<View>(R.id.ivVideoIndicator).performClick()
        val video = next(content)
        val player = video.findViewById<PlayerView>(R.id.videoPlayer)
        waitUntil { player.player != null }
        assertEquals("https://media.app.example/media/asset-2.mp4", player.player!!.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertTrue(player.player!!.playWhenReady)
    }

    private fun liveLessonNotification(text: String): Activity {
        val home = login()
        waitUntil { home.findViewById<View>(R.id.menuItemAccount) != null }
        home.findViewById<View>(R.id.menuItemAccount).performClick()
        waitUntil { home.findViewById<RecyclerView>(R.id.rvAccountFeatures)?.adapter?.itemCount ?: 0 > 0 }
        item(home.findViewById(R.id.rvAccountFeatures), "Inbox").performClick()
        val inbox = next(home)
        waitUntil { inbox.findViewById<View>(R.id.sivNotifications).isShown }
        inbox.findViewById<View>(R.id.sivNotifications).findViewById<View>(R.id.ctvText).performClick()
        waitUntil { inbox.findViewById<RecyclerView>(R.id.rvNotifications)?.adapter?.itemCount ?: 0 > 0 }
        item(inbox.findViewById(R.id.rvNotifications), text).performClick()
        return next(inbox)
    }

    // L15 (Twilio's native video engine does not run here: the test ends before the lesson connects)
    @Test
    fun liveLessonNotificationOpensTheLessonWithTheServersTokenAfterOnboarding() {
        val lesson = liveLessonNotification("Music time has started.")
        assertTrue(lesson is LiveLessonActivity)
        assertTrue(lesson.intent.getStringExtra("SESSION_TOKEN").orEmpty().isNotEmpty())
        assertTrue(lesson.findViewById<View>(R.id.btnLiveLessonNext).isShown)
    }

    // L15: a lesson that is over cannot be joined
    @Test
    fun finishedLiveLessonShowsThatTheLessonEnded() {
        val lesson = liveLessonNotification("Story time has started.")
        lesson.findViewById<View>(R.id.btnLiveLessonNext).performClick()
        waitUntil { app.getString(R.string.live_learning_ended_title) in shown(lesson) }
    }
}
