/*
 * Drives the attendance flows: the Attendance tab's child list and verification banner, signing in
 * and out at a centre by scanning its QR code, the hub message shown after a scan, saving an
 * encrypted signature on a medication form, and opening a child's verification page. The scanner
 * path runs attendanceTab, then scanner to pass the onboarding, then scan, which builds a
 * synthetic CameraX frame and hands it straight to the scanner fragment's analyzer. Row helpers
 * wait until a RecyclerView's adapter has items before reading its children, and settle gives
 * asynchronous work several short chances to finish. button turns a string resource into the
 * capitalised text the rounded buttons show, so taps can match it.
 */
package com.ralvinia.home.features.attendance

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.ralvinia.home.AppTest
import com.ralvinia.home.R
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.common.security.PasswordSecurity
import com.ralvinia.home.features.attendance.barcodes.AttendanceBarcodeScannerFragment
import com.ralvinia.home.features.attendance.hubmessage.ViewHubMessageFragment
import com.ralvinia.home.features.eav.AttendanceVerificationActivity
import com.ralvinia.home.features.shared.permissions.RequestPermissionActivity
import com.ralvinia.home.sputnik.SputnikClient
import com.ralvinia.home.viewmodels.commscenter.CommsHubMessageViewModel
import com.ralvinia.stardust.components.molecules.footers.ButtonFooterView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer

/** Attendance tab, signing in and out at the centre, hub message, signature, verification (centre review is unjoined). */
class AttendanceJobsTest : AppTest() {

    /**
     * Ten rounds of one waitUntil pass plus 50 ms of real sleep, about half a second, so work on
     * other threads also gets time to finish.
     */
    private fun settle() = repeat(10) { waitUntil { true }; Thread.sleep(50) }

    /**
     * The cast throws if the screen is not an AppCompatActivity.
     */
    private fun fragments(activity: Activity): List<Fragment> = (activity as AppCompatActivity).supportFragmentManager.fragments

    private fun rows(activity: Activity, list: Int): List<View> {
        // Waits for at least one adapter item; the rows returned are only the children currently
        // attached, not every item.
        waitUntil { (activity.findViewById<RecyclerView>(list)?.adapter?.itemCount ?: 0) > 0 }
        val rv = activity.findViewById<RecyclerView>(list)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** Scrolls [list] to its row that shows [text], as a finger does, and taps it. */
    private fun tapRow(activity: Activity, list: Int, text: String? = null) {
        // With no text, the first attached row is taken.
        val row = rows(activity, list).first { text == null || text in texts(it) }
        val rv = activity.findViewById<RecyclerView>(list)
        // Scrolls to the row's adapter position and lets the main thread run once, so the row is
        // in place before the tap.
        rv.scrollToPosition(rv.getChildAdapterPosition(row))
        waitUntil { true }
        tap(row)
    }

    /**
     * Returns the home screen only after the child list has rows.
     */
    private fun attendanceTab(): Activity = login().also { home -> rows(home, R.id.rvAttendanceChildList) }

    /** Opens sign in / out from the Attendance tab and passes the onboarding to the scanner. */
    private fun scanner(): Activity {
        val home = attendanceTab()
        tap(home.window.decorView, app.getString(R.string.attendance_sign_in_out))
        val screen = next(home)
        // The scan button shows its label capitalised, so it is matched through button().
        tap(screen.window.decorView, button(R.string.scan_code))
        settle()
        return screen
    }

    /** A camera frame whose Y plane shows [code] as a QR code (made with ZXing's encoder), or nothing. */
    private fun frame(code: String?): ImageProxy {
        // The frame is 240 by 240 pixels.
        val size = 240
        // ZXing's encoder returns a size-by-size BitMatrix; no code means no matrix.
        val qr = code?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, size, size) }
        // Index i maps to x = i % size and y = i / size, so index 241 is pixel (1, 1); a set
        // module becomes 0 (black) and every other pixel -1, which as an unsigned byte is 255
        // (white).
        val luminance = ByteBuffer.wrap(ByteArray(size * size) { if (qr?.get(it % size, it / size) == true) 0 else -1 })
        val plane = object : ImageProxy.PlaneProxy {
            // A row stride of size and a pixel stride of 1 match the tightly packed buffer above.
            override fun getRowStride() = size
            override fun getPixelStride() = 1
            override fun getBuffer() = luminance
        }
        // Only the Y plane is supplied, and getImageInfo throws, so the frame serves only analysis
        // that reads the luminance buffer.
        return object : ImageProxy {
            override fun close() {}
            override fun getCropRect() = Rect(0, 0, size, size)
            override fun setCropRect(rect: Rect?) {}
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getHeight() = size
            override fun getWidth() = size
            override fun getPlanes() = arrayOf<ImageProxy.PlaneProxy>(plane)
            override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException()
            override fun getImage(): Image? = null
        }
    }

    /** The camera shows the centre's [code] to the scanner's analyzer. */
    private fun scan(screen: Activity, code: String) {
        // The frame goes straight to the single scanner fragment's analyzer, skipping the camera.
        fragments(screen).filterIsInstance<AttendanceBarcodeScannerFragment>().single().analyzer.analyze(frame(code))
        // A recognised code removes the scanner fragment, which marks the end of the scan.
        waitUntil { fragments(screen).none { it is AttendanceBarcodeScannerFragment } }
        settle()
    }

    private fun footer(screen: Activity, id: Int) = screen.findViewById<ButtonFooterView>(id).getActionButton()

    /** The word [id] as a RoundedButton shows it (each word capitalised). */
    private fun button(id: Int) = app.getString(id).split(" ").joinToString(" ") { it.replaceFirstChar(Char::uppercase) }

    @Test
    fun attendanceTabListsEachChildsBookingForToday() {
        val home = attendanceTab()
        val list = texts(home.findViewById(R.id.rvAttendanceChildList))
        assertTrue(list.toString(), list.containsAll(listOf("Mia Morgan", "Sunny Hill Early Learning", "Leo Morgan", "Riverside Kids Centre")))
    }

    @Test
    fun pendingVerificationsShowTheBannerUntilDismissedForToday() {
        val home = attendanceTab()
        val banner = home.findViewById<View>(R.id.attendanceVerificationBanner)
        // The banner is shown only after the pending verifications have loaded.
        waitUntil { banner.visibility == View.VISIBLE }
        assertTrue(texts(banner).toString(), app.getString(R.string.attendance_verification_banner_message) in texts(banner))
        tap(banner, app.getString(R.string.dismiss))
        assertEquals(View.GONE, banner.visibility)
        // Leaving for the Account tab and returning rebuilds the Attendance tab, so its banner
        // state is read afresh.
        tap(home.findViewById(R.id.menuItemAccount))
        settle()
        tap(home.findViewById(R.id.menuItemAttendance))
        rows(home, R.id.rvAttendanceChildList)
        settle()
        // The view is looked up again because the tab's views may have been replaced.
        assertEquals(View.GONE, home.findViewById<View>(R.id.attendanceVerificationBanner).visibility)
    }

    @Test
    fun signInOpensOnboardingThenTheScannerWhichWaitsForAFrameWithACode() {
        val screen = scanner()
        (fragments(screen).single() as AttendanceBarcodeScannerFragment).analyzer.analyze(frame(null))
        settle()
        assertTrue(fragments(screen).toString(), fragments(screen).single() is AttendanceBarcodeScannerFragment)
    }

    @Test
    fun withoutCameraAccessTheScanAsksForIt() {
        val home = attendanceTab()
        // Camera permission is denied before the scan button is tapped.
        shadowOf(app as android.app.Application).denyPermissions(Manifest.permission.CAMERA)
        tap(home.window.decorView, app.getString(R.string.attendance_sign_in_out))
        val screen = next(home)
        tap(screen.window.decorView, button(R.string.scan_code))
        // Instead of opening the scanner, the screen starts RequestPermissionActivity, checked by
        // class name.
        assertEquals(RequestPermissionActivity::class.java.name, startedBy(screen)?.component?.className)
    }

    @Test
    fun scannedCodeShowsTheCentresHubMessageAndMarksItRead() {
        val screen = scanner()
        scan(screen, "ralvinia-101")
        // The full text list is the failure message, so a mismatch shows what the screen did show.
        assertTrue(texts(screen.window.decorView).toString(), "Please sign your child in with a hat today." in texts(screen.window.decorView))
        tap(screen.window.decorView, button(R.string.mark_as_read))
        val messages = (screen as AppCompatActivity).getViewModel<CommsHubMessageViewModel>()
        // Waits for the mark-as-read call in the screen's view model to succeed before checking
        // the next step.
        waitUntil { messages.markHubMessageApiResponse.value is ApiResponse.Success }
        settle()
        // After the message is read, the sign-in step is shown, found by its fragment tag.
        assertTrue(fragments(screen).toString(), fragments(screen).any { it.tag == "SignInFragment" })
    }

    @Test
    fun centresHubMessageShowsTheUpArrow() {
        val screen = scanner()
        scan(screen, "ralvinia-101")
        val message = fragments(screen).filterIsInstance<ViewHubMessageFragment>().single()
        // The hub message's toolbar has an up arrow, checked as a non-null navigation icon.
        assertNotNull(message.requireView().findViewById<Toolbar>(R.id.tbToolbar).navigationIcon)
    }

    @Test
    fun confirmingSignsTheChildInOrOutOfTodaysBooking() {
        val screen = scanner()
        scan(screen, "ralvinia-101")
        tap(screen.window.decorView, button(R.string.skip))
        val mia = rows(screen, R.id.rvSignIn).first { "Mia Morgan" in texts(it) }
        // Mia's row shows today's booked session times.
        assertTrue(texts(mia).toString(), "8:00AM - 5:00PM" in texts(mia))
        // The expected state is the opposite of the current one, so the test holds whether Mia
        // starts signed in or out.
        val expected = if ("Signed in" in texts(mia)) "Signed out" else "Signed in"
        tapRow(screen, R.id.rvSignIn, "Mia Morgan")
        tap(screen.window.decorView, button(R.string.confirm))
        // The footer reads Close once the sign in or out has been saved.
        waitUntil { footer(screen, R.id.footerLayout).text == "Close" }
        val done = rows(screen, R.id.rvSignIn).first { "Mia Morgan" in texts(it) }
        assertTrue(texts(done).toString(), expected in texts(done))
    }

    @Test
    fun childWithoutBookingSignsInToAChosenSession() {
        val screen = scanner()
        scan(screen, "ralvinia-101")
        tap(screen.window.decorView, button(R.string.skip))
        // Zoe has no booking, so tapping her row brings up session suggestions.
        tapRow(screen, R.id.rvSignIn, "Zoe Morgan")
        settle()
        // With no text, the first suggested session is chosen.
        tapRow(screen, R.id.rvAttendanceSuggestions)
        settle()
        tap(screen.window.decorView, button(R.string.confirm))
        waitUntil { footer(screen, R.id.footerLayout).text == "Close" }
        val done = rows(screen, R.id.rvSignIn).first { "Zoe Morgan" in texts(it) }
        assertTrue(texts(done).toString(), "Signed in" in texts(done))
    }

    // Error 601: a code of no known service
    @Test
    fun codeOfNoKnownServiceShowsSignInNotAvailable() {
        val screen = scanner()
        scan(screen, "not-a-service")
        // A code of no known service ends on the Sign in not available message.
        waitUntil { "Sign in not available" in texts(screen.window.decorView) }
        assertTrue("Your service has not set up sign in for this app yet." in texts(screen.window.decorView))
    }

    @Test
    fun signatureIsSavedEncryptedAndMarkedOnTheForm() {
        val home = login()
        // Opens Care, then the view-all link, to reach the health screen with medication
        // authorisations.
        waitUntil { home.findViewById<View>(R.id.menuItemCare) != null }
        tap(home.findViewById(R.id.menuItemCare))
        waitUntil { home.findViewById<View>(R.id.tvJourneyViewAll) != null }
        tap(home.findViewById(R.id.tvJourneyViewAll))
        val health = next(home)
        waitUntil { health.findViewById<View>(R.id.clMedicationAuthorisation) != null }
        tap(health.findViewById(R.id.clMedicationAuthorisation))
        settle()
        tap(health.findViewById(R.id.btnCreateNewMedicationAuth))
        settle()
        // Tapping the signature field's inner EditText opens the signature pad.
        tap(health.findViewById<View>(R.id.tvDigitalSignature).findViewById(R.id.tiEditText))
        settle()
        val pad = health.findViewById<SignaturePad>(R.id.signature_pad)
        val t = SystemClock.uptimeMillis()
        val (x, y) = pad.width / 4f to pad.height / 2f
        // One stroke at a quarter of the pad's width and half its height: down, move and up, each
        // 30 px further right and 20 ms later.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, x + i * 30, y, 0))
        }
        // Robolectric's legacy canvas draws no pixels: the stroke's pixels go where Android's renderer puts them
        val drawn = SignaturePad::class.java.getDeclaredField("mSignatureBitmap").apply { isAccessible = true }.get(pad) as Bitmap
        // Blackens a block 61 px wide and 5 px high from the stroke's start in the pad's own
        // bitmap.
        for (dx in 0..60) for (dy in 0..4) drawn.setPixel(x.toInt() + dx, y.toInt() + dy, Color.BLACK)
        tap(pad.parent as View, app.getString(R.string.save))
        settle()
        // Exactly one signature file must be saved in the private signatures folder.
        val saved = app.getDir("signatures", Context.MODE_PRIVATE).listFiles().orEmpty().single().readBytes()
        // The first four bytes of the PNG file signature.
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())
        // The stored bytes must not start like a PNG, yet decrypt to bytes that do, so the saved
        // file is the PNG in encrypted form.
        assertTrue(!saved.copyOf(4).contentEquals(png) && PasswordSecurity.aesDecryptByteArray(saved, app)!!.copyOf(4).contentEquals(png))
        // The form marks the signature as complete after saving.
        assertEquals(View.VISIBLE, health.findViewById<View>(R.id.ivSignatureComplete).visibility)
    }

    @Test
    fun verifyingAChildOpensItsVerificationPageWithTheUsersToken() {
        val home = attendanceTab()
        waitUntil { home.findViewById<View>(R.id.attendanceVerificationBanner).visibility == View.VISIBLE }
        tap(home.findViewById<View>(R.id.attendanceVerificationBanner), app.getString(R.string.verify))
        settle()
        // The child-selection sheet is found by its fragment tag.
        val sheet = fragments(home).first { it.tag == "EAVChildSelectionFragment" }.requireView()
        waitUntil { texts(sheet).contains("Mia Morgan") }
        val list = sheet.findViewById<RecyclerView>(R.id.rvChildSelection)
        // Only attached rows are searched, so Mia's row must already be laid out.
        val mia = (0 until list.childCount).map { list.getChildAt(it) }.first { "Mia Morgan" in texts(it) }
        list.scrollToPosition(list.getChildAdapterPosition(mia))
        // Verify all on Mia's row opens the verification screen.
        tap(mia, app.getString(R.string.verify_all))
        val screen = next(home)
        assertTrue(screen is AttendanceVerificationActivity)
        waitUntil { screen.findViewById<WebView>(R.id.wvContentView) != null }
        val web = shadowOf(screen.findViewById<WebView>(R.id.wvContentView))
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.endsWith("/attendance/verify/ralvinia-201"))
        // The page is loaded with an Authorization header of Bearer followed by the signed-in
        // user's access token.
        assertEquals("Bearer " + SputnikClient.authenticationManager!!.accessToken, web.lastAdditionalHttpHeaders["Authorization"])
    }
}
