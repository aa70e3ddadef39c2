package com.ralvinia.home.features.attendance

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.github.gcacace.signaturepad.views.SignaturePad
import com.ralvinia.home.AppTest
import com.ralvinia.home.R
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.common.security.PasswordSecurity
import com.ralvinia.home.features.attendance.barcodes.AttendanceBarcodeScannerFragment
import com.ralvinia.home.features.attendance.centrereview.CentreReviewWebViewActivity
import com.ralvinia.home.features.eav.AttendanceVerificationActivity
import com.ralvinia.home.features.shared.permissions.RequestPermissionActivity
import com.ralvinia.home.sputnik.SputnikClient
import com.ralvinia.home.usecases.centrereview.GetCentreReviewByServiceUseCase
import com.ralvinia.home.viewmodels.commscenter.CommsHubMessageViewModel
import com.ralvinia.stardust.components.molecules.footers.ButtonFooterView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf

/** A1-A8: attendance tab, signing in and out at the centre, hub message, centre review, signature, verification. */
class AttendanceJobsTest : AppTest() {

    private fun settle() = repeat(10) { waitUntil { true }; Thread.sleep(50) }

    private fun fragments(activity: Activity): List<Fragment> = (activity as AppCompatActivity).supportFragmentManager.fragments

    private fun rows(activity: Activity, list: Int): List<View> {
        waitUntil { (activity.findViewById<RecyclerView>(list)?.adapter?.itemCount ?: 0) > 0 }
        val rv = activity.findViewById<RecyclerView>(list)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun attendanceTab(): Activity = login().also { home -> rows(home, R.id.rvAttendanceChildList) }

    /** Opens sign in / out from the Attendance tab and passes the onboarding to the scanner. */
    private fun scanner(): Activity {
        val home = attendanceTab()
        home.findViewById<View>(R.id.cvAttendanceSignIn).performClick()
        val screen = next(home)
        screen.findViewById<View>(R.id.btnScanCode).performClick()
        settle()
        return screen
    }

    /** The centre's code as the camera decoder hands it to the scanner. */
    private fun scan(screen: Activity, code: String) {
        fragments(screen).filterIsInstance<AttendanceBarcodeScannerFragment>().single().onBarcodeDetected(code)
        waitUntil { fragments(screen).none { it is AttendanceBarcodeScannerFragment } }
        settle()
    }

    private fun footer(screen: Activity, id: Int) = screen.findViewById<ButtonFooterView>(id).getActionButton()

    // A1
    @Test
    fun attendanceTabListsEachChildsBookingForToday() {
        val home = attendanceTab()
        val list = texts(home.findViewById(R.id.rvAttendanceChildList))
        assertTrue(list.toString(), list.containsAll(listOf("Mia Morgan", "Sunny Hill Early Learning", "Leo Morgan", "Riverside Kids Centre")))
    }

    // A1
    @Test
    fun pendingVerificationsShowTheBannerUntilDismissedForToday() {
        val home = attendanceTab()
        val banner = home.findViewById<View>(R.id.attendanceVerificationBanner)
        waitUntil { banner.visibility == View.VISIBLE }
        home.findViewById<View>(R.id.btnDismiss).performClick()
        assertEquals(View.GONE, banner.visibility)
        home.findViewById<View>(R.id.menuItemAccount).performClick()
        settle()
        home.findViewById<View>(R.id.menuItemAttendance).performClick()
        rows(home, R.id.rvAttendanceChildList)
        settle()
        assertEquals(View.GONE, home.findViewById<View>(R.id.attendanceVerificationBanner).visibility)
    }

    // A2
    @Test
    fun signInOpensOnboardingThenTheScanner() {
        val screen = scanner()
        assertTrue(fragments(screen).toString(), fragments(screen).single() is AttendanceBarcodeScannerFragment)
    }

    // A2
    @Test
    fun withoutCameraAccessTheScanAsksForIt() {
        val home = attendanceTab()
        shadowOf(app as android.app.Application).denyPermissions(Manifest.permission.CAMERA)
        home.findViewById<View>(R.id.cvAttendanceSignIn).performClick()
        val screen = next(home)
        screen.findViewById<View>(R.id.btnScanCode).performClick()
        assertEquals(RequestPermissionActivity::class.java.name, startedBy(screen)?.component?.className)
    }

    // A3
    @Test
    fun scannedCodeShowsTheCentresHubMessageAndMarksItRead() {
        val screen = scanner()
        scan(screen, "ralvinia-101")
        assertTrue(texts(screen.window.decorView).toString(), "Please sign your child in with a hat today." in texts(screen.window.decorView))
        footer(screen, R.id.bfvReadMessage).performClick()
        val messages = (screen as AppCompatActivity).getViewModel<CommsHubMessageViewModel>()
        waitUntil { messages.markHubMessageApiResponse.value is ApiResponse.Success }
        settle()
        assertTrue(fragments(screen).toString(), fragments(screen).any { it.tag == "SignInFragment" })
    }

    // A4
    @Test
    fun confirmingSignsTheChildInOrOutOfTodaysBooking() {
        val screen = scanner()
        scan(screen, "ralvinia-101")
        footer(screen, R.id.skipSignInOut).performClick()
        val mia = rows(screen, R.id.rvSignIn).first { "Mia Morgan" in texts(it) }
        val expected = if ("Signed in" in texts(mia)) "Signed out" else "Signed in"
        mia.performClick()
        footer(screen, R.id.footerLayout).performClick()
        waitUntil { footer(screen, R.id.footerLayout).text == "Close" }
        val done = rows(screen, R.id.rvSignIn).first { "Mia Morgan" in texts(it) }
        assertTrue(texts(done).toString(), expected in texts(done))
    }

    // A5
    @Test
    fun childWithoutBookingSignsInToAChosenSession() {
        val screen = scanner()
        scan(screen, "ralvinia-101")
        footer(screen, R.id.skipSignInOut).performClick()
        rows(screen, R.id.rvSignIn).first { "Zoe Morgan" in texts(it) }.performClick()
        settle()
        rows(screen, R.id.rvAttendanceSuggestions).first().performClick()
        settle()
        footer(screen, R.id.footerLayout).performClick()
        waitUntil { footer(screen, R.id.footerLayout).text == "Close" }
        val done = rows(screen, R.id.rvSignIn).first { "Zoe Morgan" in texts(it) }
        assertTrue(texts(done).toString(), "Signed in" in texts(done))
    }

    // A4: error 601
    @Test
    fun codeOfNoKnownServiceShowsSignInNotAvailable() {
        val screen = scanner()
        scan(screen, "not-a-service")
        waitUntil { "Sign in not available" in texts(screen.window.decorView) }
        assertTrue("Your service has not set up sign in for this app yet." in texts(screen.window.decorView))
    }

    // A6
    @Test
    fun centreReviewPageLoadsWithItsSessionAndClosesOnSuccess() {
        login()
        val review = (runBlocking { get<GetCentreReviewByServiceUseCase>(GetCentreReviewByServiceUseCase::class.java).execute("ralvinia-101") }
                as ApiResponse.Success).value
        val screen = start(CentreReviewWebViewActivity::class.java, Intent(app, CentreReviewWebViewActivity::class.java)
            .putExtra(CentreReviewWebViewActivity.CENTRE_REVIEW_URL_KEY, review.url)
            .putExtra(CentreReviewWebViewActivity.CENTRE_REVIEW_SESSION_ID_KEY, review.sessionId)
            .putExtra(CentreReviewWebViewActivity.CENTRE_REVIEW_SUCCESS_URL_KEY, review.successUrlFragment)
            .putExtra(CentreReviewWebViewActivity.CENTRE_REVIEW_SERVICE_FKEY, "ralvinia-101"))
        val web = shadowOf(screen.findViewById<WebView>(R.id.wvContentView))
        assertEquals(review.url, web.lastLoadedUrl)
        assertEquals(review.sessionId, web.lastAdditionalHttpHeaders["x-session-id"])
        screen.findViewById<WebView>(R.id.wvContentView).loadUrl(review.url + review.successUrlFragment)
        web.webChromeClient.onProgressChanged(screen.findViewById(R.id.wvContentView), 100)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        waitUntil(5) { screen.isFinishing }
    }

    // A7
    @Test
    fun signatureIsSavedEncryptedAndMarkedOnTheForm() {
        val home = login()
        waitUntil { home.findViewById<View>(R.id.menuItemCare) != null }
        home.findViewById<View>(R.id.menuItemCare).performClick()
        waitUntil { home.findViewById<View>(R.id.tvJourneyViewAll)?.isShown == true }
        home.findViewById<View>(R.id.tvJourneyViewAll).performClick()
        val health = next(home)
        waitUntil { health.findViewById<View>(R.id.clMedicationAuthorisation) != null }
        health.findViewById<View>(R.id.clMedicationAuthorisation).performClick()
        settle()
        health.findViewById<View>(R.id.btnCreateNewMedicationAuth).performClick()
        settle()
        health.findViewById<View>(R.id.tvDigitalSignature).findViewById<View>(R.id.tiEditText).performClick()
        settle()
        val pad = health.findViewById<SignaturePad>(R.id.signature_pad)
        val t = SystemClock.uptimeMillis()
        val (x, y) = pad.width / 4f to pad.height / 2f
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, x + i * 30, y, 0))
        }
        // Robolectric's legacy canvas draws no pixels: the stroke's pixels go where Android's renderer puts them
        val drawn = SignaturePad::class.java.getDeclaredField("mSignatureBitmap").apply { isAccessible = true }.get(pad) as Bitmap
        for (dx in 0..60) for (dy in 0..4) drawn.setPixel(x.toInt() + dx, y.toInt() + dy, Color.BLACK)
        health.findViewById<View>(R.id.btnSaveSignature).performClick()
        settle()
        val saved = app.getDir("signatures", Context.MODE_PRIVATE).listFiles().orEmpty().single().readBytes()
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())
        assertTrue(!saved.copyOf(4).contentEquals(png) && PasswordSecurity.aesDecryptByteArray(saved, app)!!.copyOf(4).contentEquals(png))
        assertEquals(View.VISIBLE, health.findViewById<View>(R.id.ivSignatureComplete).visibility)
    }

    // A8
    @Test
    fun verifyingAChildOpensItsVerificationPageWithTheUsersToken() {
        val home = attendanceTab()
        waitUntil { home.findViewById<View>(R.id.attendanceVerificationBanner).visibility == View.VISIBLE }
        home.findViewById<View>(R.id.btnVerify).performClick()
        settle()
        val sheet = fragments(home).first { it.tag == "EAVChildSelectionFragment" }.requireView()
        waitUntil { texts(sheet).contains("Mia Morgan") }
        val list = sheet.findViewById<RecyclerView>(R.id.rvChildSelection)
        val mia = (0 until list.childCount).map { list.getChildAt(it) }.first { "Mia Morgan" in texts(it) }
        mia.findViewById<View>(R.id.btnVerifyAll).performClick()
        val screen = next(home)
        assertTrue(screen is AttendanceVerificationActivity)
        waitUntil { screen.findViewById<WebView>(R.id.wvContentView) != null }
        val web = shadowOf(screen.findViewById<WebView>(R.id.wvContentView))
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.endsWith("/attendance/verify/ralvinia-201"))
        assertEquals("Bearer " + SputnikClient.authenticationManager!!.accessToken, web.lastAdditionalHttpHeaders["Authorization"])
    }
}
