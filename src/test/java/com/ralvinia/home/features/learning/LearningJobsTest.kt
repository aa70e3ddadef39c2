/*
 * Walks the parent through learning features on a logged-in app. The Care tab, the feed with its
 * paging and child filter, documents with their comments, the gallery with likes, favourites,
 * archive and downloads, parent content and live-lesson notifications are each checked. Most tests
 * reach a screen through a chain of taps and next calls, then wait on shown text. Changes are
 * proven against the server by opening the screen again with its own intent through reopen.
 * Download tests end by reading the phone's MediaStore Downloads, so each test expects to find its
 * own saved file there.
 */
package com.ralvinia.home.features.learning

import android.app.Activity
import android.content.ContentUris
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.ui.PlayerView
import com.ralvinia.home.R
import com.ralvinia.home.features.learning.livelesson.LiveLessonActivity
import com.ralvinia.home.features.learning.parentcontent.ParentContentActivity
import com.ralvinia.home.repositories.DownloadMediaService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Care tab, the learning feed, documents, the gallery, parent content and live lessons. */
class LearningJobsTest : LearningTest() {

    /**
     * Finds the input bar by its id, then the text field and submit button inside it, so the same
     * helper serves the observation, moment and document bars.
     */
    private fun comment(screen: Activity, barId: Int, text: String) {
        val bar = screen.findViewById<View>(barId)
        bar.findViewById<TextView>(com.ralvinia.stardust.R.id.txtInputBarText).text = text
        tap(bar.findViewById(com.ralvinia.stardust.R.id.btnInputBarSubmit))
    }

    /** Opens the screen again with the intent that started it, so it shows what the server now holds. */
    private fun reopen(screen: Activity): Activity = start(screen.javaClass, screen.intent)

    /**
     * Taps the feed row with this title and returns the document screen it starts.
     */
    private fun openDocument(title: String): Activity {
        val home = feed()
        tap(item(home.findViewById(R.id.rvLearningDocuments), title))
        return next(home)
    }

    /**
     * Counts the adapter's items, including tiles that are scrolled out of view.
     */
    private fun tiles(gallery: Activity) = gallery.findViewById<RecyclerView>(R.id.rvLearningGallery).adapter!!.itemCount

    @Test
    fun careShowsTheNewestLearningEachChildsJourneyAndParentContent() {
        val home = care()
        // The Care timeline holds exactly three newest documents.
        assertEquals(3, home.findViewById<RecyclerView>(R.id.rvLearningTimelineDocuments).adapter!!.itemCount)
        waitUntil { "Mia Morgan" in shown(home) && "Settling routines that work" in shown(home) }
        assertTrue(home.findViewById<RecyclerView>(R.id.rvHealthJourneyContent).adapter!!.itemCount > 1)
        // The timeline's error title must not appear once everything has loaded.
        assertFalse(app.getString(R.string.learning_timeline_error_state_title) in shown(home))
    }

    @Test
    fun feedPagesToTheOldestDocumentAndFollowsTheChosenChild() {
        val home = feed()
        val list = home.findViewById<RecyclerView>(R.id.rvLearningDocuments)
        // item fails when no row holds the text, which is why the next wait wraps it in
        // runCatching until the second page arrives.
        item(list, "Weekly learning plan")
        // the oldest document comes with the second page
        waitUntil(40) { runCatching { item(list, "Our first day in the Possums room") }.isSuccess }
        // The child filter is the action view of a toolbar menu item, and the tap goes to its
        // profile image.
        tap(home.findViewById<Toolbar>(R.id.tbLearningToolbar).menu.findItem(R.id.menuItemFilterChildren).actionView!!.findViewById(R.id.ivChildProfileImageView))
        pickChild(home, "Leo Morgan")
        // Once Leo is chosen the feed holds two documents, and Weekly learning plan is still one
        // of them.
        waitUntil { list.adapter!!.itemCount == 2 }
        item(list, "Painting with colours")
        item(list, "Weekly learning plan")
    }

    @Test
    fun feedShowsItsDocumentsAgainWhenItComesBackFromTheBackStack() {
        val home = feed() as FragmentActivity
        // another screen takes the feed's place, so the feed's view is destroyed, and back brings it again
        home.supportFragmentManager.beginTransaction().replace(R.id.flFragmentContainer, Fragment()).addToBackStack(null).commit()
        waitUntil { home.findViewById<View>(R.id.rvLearningDocuments) == null }
        home.supportFragmentManager.popBackStack()
        // The elvis binds before the comparison, so a missing list or adapter counts as 0 and the
        // wait goes on.
        waitUntil { home.findViewById<RecyclerView>(R.id.rvLearningDocuments)?.adapter?.itemCount ?: 0 > 0 }
        item(home.findViewById(R.id.rvLearningDocuments), "Weekly learning plan")
    }

    /** A comment sent from [bar] on [document] shows when the document is opened again. */
    private fun commentIsKept(document: Activity, bar: Int) {
        // nanoTime makes the text unique, so an earlier comment with the same words can't satisfy
        // the wait.
        val text = "Thank you ${System.nanoTime()}"
        comment(document, bar, text)
        // The document is opened afresh, so the comment must come back from the server.
        val again = reopen(document)
        waitUntil { text in shown(again) }
    }

    @Test
    fun observationShowsItsDetailsAndTakesAComment() {
        val observation = openDocument("Building a tall tower")
        waitUntil { "Offer larger construction sets." in shown(observation) }
        // Every one of these texts must be shown, the educator's name and the parent's reply among
        // them.
        assertTrue(shown(observation).containsAll(listOf("by Educator Sam", "She talked about it all evening!", "Settling routines that work")))
        commentIsKept(observation, R.id.uibCommentBar)
    }

    @Test
    fun momentShowsItsDetailsAndTakesSeveralComments() {
        val moment = openDocument("Splashing in the water play")
        waitUntil { "Created by Priya Shah" in shown(moment) }
        assertTrue(shown(moment).containsAll(listOf("Sunny Hill garden", "So much fun!")))
        val first = "Lovely ${System.nanoTime()}"
        val second = "Again ${System.nanoTime()}"
        // published comments show their time instead of the posting note
        comment(moment, R.id.uibMomentCommentBar, first)
        // The first comment must be published, with its posting note gone, before the second is
        // sent.
        waitUntil { first in shown(moment) && app.getString(R.string.posting_comment_message) !in shown(moment) }
        comment(moment, R.id.uibMomentCommentBar, second)
        waitUntil { second in shown(moment) && app.getString(R.string.posting_comment_message) !in shown(moment) }
        // The first comment must still be shown after the second has been posted.
        assertTrue(first in shown(moment))
    }

    @Test
    fun learningStoryShowsItsPageOutcomesAndTakesAComment() {
        val story = openDocument("Our garden project")
        waitUntil { "Children have a strong sense of wellbeing" in shown(story) }
        val page = find(story.window.decorView, WebView::class.java)!!
        // The story page loads from the server's webview path for story 5001. The failure message
        // prints the URL that was actually loaded.
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.endsWith("/stories/5001/webview"))
        // the page's title, as the WebView reports it, fills the toolbar
        shadowOf(page).webChromeClient.onReceivedTitle(page, "Our garden project")
        assertEquals("Our garden project", story.findViewById<Toolbar>(R.id.tbWebView).title)
        // the comments sheet opens from its handle
        tap(story.findViewById(R.id.ivSheetHandle))
        // The document's comment bar is used once the sheet is open.
        commentIsKept(story, R.id.uibDocumentCommentBar)
    }

    @Test
    fun galleryShowsTheChildsMediaAndItsFavourites() {
        val gallery = gallery()
        assertTrue("Mia Morgan" in shown(gallery))
        val all = tiles(gallery)
        tap(gallery.findViewById(R.id.tabsLearningGallery), app.getString(R.string.learning_gallery_favourites_tab))
        // Favourites hold at least two tiles and fewer than all; with 5 tiles in all, 2 to 4 pass.
        waitUntil { tiles(gallery) in 2 until all }
    }

    /**
     * A like shows as the filled-heart icon, so the icon's resource id tells whether the media is
     * liked.
     */
    private fun isLiked(gallery: Activity) = shadowOf(gallery.findViewById<Toolbar>(R.id.tbMediaViewer).menu
        .findItem(R.id.menuItemLikeMedia).icon).createdFromResId == R.drawable.ic_heart_filled

    @Test
    fun likingMediaIsKeptByTheServerAndLikingAgainUndoesIt() {
        val gallery = gallery()
        openTile(gallery, 1)
        // The starting state is recorded, because a test run before this one may have left the
        // media liked or not.
        val liked = isLiked(gallery)
        tapMenu(gallery, R.id.tbMediaViewer, R.id.menuItemLikeMedia)
        waitUntil { isLiked(gallery) != liked }
        val again = reopen(gallery)
        // Tile 1 must have a view holder before it can be opened on the new screen.
        waitUntil { again.findViewById<RecyclerView>(R.id.rvLearningGallery)?.findViewHolderForAdapterPosition(1) != null }
        openTile(again, 1)
        assertEquals(!liked, isLiked(again))
        // Liking again must restore the recorded state, which leaves the server's like as it was
        // before the test.
        tapMenu(again, R.id.tbMediaViewer, R.id.menuItemLikeMedia)
        waitUntil { isLiked(again) == liked }
    }

    @Test
    fun archiveSendsAllMediaByEmail() {
        val gallery = gallery()
        tapMenu(gallery, R.id.tbLearningGallery, R.id.menuItemArchive)
        val archive = next(gallery)
        assertTrue("All photos and videos of Mia will be sent to parent@example.com." in shown(archive))
        tap(archive.window.decorView, "Send Email")
        waitUntil { "Preparing all media" in shown(archive) }
        // Reads the export that was recorded last, at index length minus 1, so earlier exports
        // don't matter.
        val sent = kept("mediaExports").let { it.getJSONObject(it.length() - 1) }
        assertEquals(listOf("ralvinia-201", "parent@example.com"), listOf(sent.getString("childFkey"), sent.getString("email")))
    }

    @Test
    fun parentContentLibraryListsEachCategorysItems() {
        val home = care()
        waitUntil { "Settling routines that work" in shown(home) }
        tap(home.findViewById(R.id.tvParentContentViewAll))
        val library = next(home)
        val list = library.findViewById<RecyclerView>(R.id.rvLearningTimelineParentContent)
        // The library first lists two items in its default category.
        waitUntil { list.adapter?.itemCount == 2 }
        item(list, "Safe sleep basics")
        // Choosing Nutrition must replace the list with that category's items.
        tap(item(library.findViewById(R.id.rvParentContentCategories), "Nutrition"), "Nutrition")
        waitUntil { runCatching { item(list, "Lunchbox ideas") }.isSuccess }
    }

    @Test
    fun parentContentArticleShowsItsTextAndRelatedItems() {
        val home = care()
        waitUntil { "Settling routines that work" in shown(home) }
        tap(item(home.findViewById(R.id.rvLearningTimelineParentContent), "Settling routines that work"))
        val article = next(home)
        assertTrue(article is ParentContentActivity)
        val body = article.findViewById<WebView>(R.id.wvArticleBody)
        // The article arrives through loadDataWithBaseURL, so the test waits until the shadow has
        // recorded that call.
        waitUntil { shadowOf(body).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(body).lastLoadDataWithBaseURL.data.contains("Keep bedtime calm and consistent."))
        // The body must be wrapped with the article stylesheet, not shown as the bare text.
        assertTrue(shadowOf(body).lastLoadDataWithBaseURL.data.contains("parent_content_article_style.css"))
        waitUntil { "Safe sleep basics" in shown(article) }
    }

    @Test
    fun downloadedMediaIsSavedInThePhonesDownloads() {
        val gallery = gallery()
        openTile(gallery, 1)
        tapMenu(gallery, R.id.tbMediaViewer, R.id.menuItemDownload)
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.let(::tap)
        // finishDownload returns the URL that was fetched, and it must be one of the media
        // server's files.
        assertTrue(finishDownload().startsWith("https://media.app.example/media/"))
        waitUntil { app.getString(R.string.download_success_banner_title) in shown(gallery) }
        // Only the first row is read. Its relative path must be the app's folder under Download,
        // and column 0 supplies the id used to build its content URI.
        val saved = app.contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { c ->
            assertTrue(c.moveToFirst())
            assertEquals("Download/Ralvinia", c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)))
            ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, c.getLong(0))
        }
        val bytes = app.contentResolver.openInputStream(saved)!!.use { it.readBytes() }
        // The saved bytes must decode as an image 4 pixels wide, so the file holds the downloaded
        // picture.
        assertEquals(4, BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width)
        // The one-item failure message must not be shown next to the success banner.
        assertFalse(app.resources.getQuantityString(R.plurals.download_failed, 1, 1) in shown(gallery))
    }

    // Sharing the photo while its download is still running does not take the download over
    @Test
    fun photoSharedWhileItDownloadsIsStillSavedInThePhonesDownloads() {
        // an earlier test's downloads stay in the app's queue, while the phone's download manager numbers from 0 again
        DownloadMediaService.discardAllDownloadsItems()
        val observation = openDocument("Building a tall tower")
        waitUntil { observation.findViewById<View>(R.id.mpvMediaPreview) != null }
        tap(observation.findViewById(R.id.mpvMediaPreview))
        val preview = next(observation)
        tapMenu(preview, R.id.tbMediaPreview, R.id.menuItemDownload)
        // The dialog opens asynchronously, so the test waits until it shows before confirming.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // Share is tapped while the download is still running, before finishDownload completes it.
        tapMenu(preview, R.id.tbMediaPreview, R.id.menuItemShare)
        finishDownload()
        // the share sheet opens once nothing is left to download
        waitUntil { startedBy(preview) != null }
        // Collects the relative path of every row, not just the first, so a second saved copy
        // would fail the check.
        val saved = app.contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)) else null }.toList()
        }
        // Exactly one file must be saved, in the app's folder.
        assertEquals(listOf("Download/Ralvinia"), saved)
    }

    @Test
    fun parentContentVideoPlaysInTheVideoPlayer() {
        val home = care()
        waitUntil { "Settling routines that work" in shown(home) }
        tap(item(home.findViewById(R.id.rvLearningTimelineParentContent), "Safe sleep basics"))
        val content = next(home)
        // The content screen must have loaded its item before its video indicator is tapped.
        waitUntil { "Safe sleep basics" in shown(content) }
        tap(content.findViewById(R.id.ivVideoIndicator))
        val video = next(content)
        val player = video.findViewById<PlayerView>(R.id.videoPlayer)
        waitUntil { player.player != null }
        // The player must be loaded with this item's video file and set to play at once.
        assertEquals("https://media.app.example/media/asset-2.mp4", player.player!!.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertTrue(player.player!!.playWhenReady)
    }

    @Test
    fun feedVideoStartedFromItsControlsStopsWhenTheNextPageIsShown() {
        val card = item(feed().findViewById(R.id.rvLearningDocuments), "Splashing in the water play")
        val pager = card.findViewById<ViewPager>(R.id.vpObservationMedia)
        // Page 0 of the card's pager is found by its tag, and its video view lives in the stardust
        // layout.
        val video = pager.findViewWithTag<View>(0).findViewById<PlayerView>(com.ralvinia.stardust.R.id.expVideo)
        waitUntil { video.player != null }
        // Playback starts from the player's own play control, not from any automatic start.
        tap(video.findViewById(com.google.android.exoplayer2.ui.R.id.exo_play))
        waitUntil { video.player!!.playWhenReady }
        // the parent swipes on to the photo, and the video's page stops playing
        pager.currentItem = 1
        waitUntil { pager.currentItem == 1 }
        // Showing page 1 must clear playWhenReady on page 0's player.
        assertFalse(video.player!!.playWhenReady)
    }

    private fun liveLessonNotification(text: String): Activity {
        val home = login()
        waitUntil { home.findViewById<View>(R.id.menuItemAccount) != null }
        tap(home.findViewById(R.id.menuItemAccount))
        // The account list fills asynchronously, so the test waits until its adapter has items
        // before tapping Inbox.
        waitUntil { home.findViewById<RecyclerView>(R.id.rvAccountFeatures)?.adapter?.itemCount ?: 0 > 0 }
        tap(item(home.findViewById(R.id.rvAccountFeatures), "Inbox"))
        val inbox = next(home)
        // The notifications switch is tapped on its text view once the whole control is shown.
        waitUntil { inbox.findViewById<View>(R.id.sivNotifications).isShown }
        tap(inbox.findViewById<View>(R.id.sivNotifications).findViewById(R.id.ctvText))
        waitUntil { inbox.findViewById<RecyclerView>(R.id.rvNotifications)?.adapter?.itemCount ?: 0 > 0 }
        // Taps the notification whose text is given and returns the screen it starts.
        tap(item(inbox.findViewById(R.id.rvNotifications), text))
        return next(inbox)
    }

    // Twilio's native video engine does not run here: the test ends before the lesson connects
    @Test
    fun liveLessonNotificationOpensTheLessonWithTheServersTokenAfterOnboarding() {
        val lesson = liveLessonNotification("Music time has started.")
        assertTrue(lesson is LiveLessonActivity)
        // orEmpty treats a missing token like an empty one, and either fails.
        assertTrue(lesson.intent.getStringExtra("SESSION_TOKEN").orEmpty().isNotEmpty())
        // The Next button belongs to the onboarding that comes before the lesson itself.
        assertTrue(lesson.findViewById<View>(R.id.btnLiveLessonNext).isShown)
    }

    // A lesson that is over cannot be joined
    @Test
    fun finishedLiveLessonShowsThatTheLessonEnded() {
        val lesson = liveLessonNotification("Story time has started.")
        // Going past onboarding for a finished lesson must show the ended title rather than join
        // the lesson.
        tap(lesson.findViewById(R.id.btnLiveLessonNext))
        waitUntil { app.getString(R.string.live_learning_ended_title) in shown(lesson) }
    }
}
