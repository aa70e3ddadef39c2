/*
 * Drives the moment flow end to end through the app's own screens. It first makes the phone report
 * a camera and an activity that answers image capture requests. From the feed's toolbar menu it
 * opens the moment screen, answers the capture request by writing a small PNG to the file the
 * request names, and checks that saving without a tagged child shows the validation toast. It then
 * tags a child, sets a unique caption and returns a picked place. After saving, it polls the feed
 * until the newest item shows the caption, and opens that item to check that the place was kept.
 */
package com.ralvinia.home.features.learning

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.ralvinia.home.R
import com.ralvinia.stardust.components.atoms.texts.MultiLineUserInputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A new moment in a class of its own: FileProvider keeps the first test's folders for the whole JVM, and Robolectric gives each test new ones. */
class LearningMomentJobsTest : LearningTest() {

    @Test
    fun newPhotoMomentIsUploadedWithItsPlaceAndShowsInTheFeed() {
        // the phone's camera and its camera app
        val camera = ComponentName("com.example.camera", "Camera")
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        // CATEGORY_DEFAULT is added because Android looks up implicit activity intents only among
        // activities that declare that category.
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val home = feed()
        tapMenu(home, R.id.tbLearningToolbar, R.id.menuItemMoment)
        waitUntil { dialogView(home, R.id.menuItemPhoto) != null }
        tap(dialogView(home, R.id.menuItemPhoto)!!.rootView, app.getString(R.string.media_type_photo))
        val moment = next(home)
        // nextStartedActivityForResult takes the moment screen's next recorded request, which here
        // is the capture request; its EXTRA_OUTPUT uri names the file the camera app is to fill.
        val capture = shadowOf(moment).nextStartedActivityForResult.intent
        // The image is written before RESULT_OK is delivered, so the file already holds a PNG when
        // the result arrives.
        fileOf(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!).outputStream().use { image(it) }
        shadowOf(moment).receiveResult(capture, Activity.RESULT_OK, null)
        // a moment needs a tagged child
        tapMenu(moment, R.id.tbMomentToolbar, R.id.action_create_moment)
        assertEquals(app.getString(R.string.moment_validation_message), ShadowToast.getTextOfLatestToast())
        tap(moment.window.decorView, app.getString(R.string.moment_tag_children))
        pickChild(moment, "Mia Morgan")
        // nanoTime makes the caption differ from any caption an earlier test or run left in the
        // feed, so a match can only be this moment.
        val caption = "Sandpit castle ${System.nanoTime()}"
        moment.findViewById<MultiLineUserInputField>(R.id.mliCaption).setText(caption)
        // the place search screen answers with the place the parent picks
        tap(moment.findViewById(R.id.etLocation))
        // it opens once the phone's last location is looked up; the camera's and the feed's requests came before it
        waitUntil { startedBy(moment)?.component?.className == AutocompleteActivity::class.java.name }
        val search = shadowOf(moment).nextStartedActivityForResult.intent
        shadowOf(moment).receiveResult(search, Activity.RESULT_OK, Intent().putExtra("places/selected_place", Place("Seaside Park", null, null)))
        // Both waits come before saving because the location field and the tag chips fill in only
        // after the result is handled.
        waitUntil { moment.findViewById<TextView>(R.id.etLocation).text.toString() == "Seaside Park" }
        waitUntil { moment.findViewById<ViewGroup>(R.id.llMomentTags).childCount > 0 }
        tapMenu(moment, R.id.tbMomentToolbar, R.id.action_create_moment)
        // isFinishing shows that this second save passed the validation that the first attempt
        // failed.
        assertTrue(moment.isFinishing)
        val list = home.findViewById<RecyclerView>(R.id.rvLearningDocuments)
        // With refreshed at 0, the first pass taps the refresh button at once if it is reachable;
        // after that it taps at most once every 3000 ms until position 0, the top of the feed,
        // shows the caption.
        var refreshed = 0L
        waitUntil(40) {
            val fab = home.findViewById<View>(R.id.fabRefreshTimeline)
            if (System.currentTimeMillis() - refreshed > 3000 && reachable(fab)) tap(fab).also { refreshed = System.currentTimeMillis() }
            list.findViewHolderForAdapterPosition(0)?.itemView?.let { caption in texts(it) } == true
        }
        // the moment keeps its place
        tap(item(list, caption))
        val detail = next(home)
        waitUntil { caption in shown(detail) }
        assertEquals("Seaside Park", detail.findViewById<TextView>(R.id.tvMomentLocation).text.toString())
    }
}
