/*
 * Shows a centre review web page and closes itself after the review is submitted. onCreate reads
 * four intent extras and adds a WebViewFragment, carrying the page address and session id,
 * registering itself as that fragment's page-loaded listener. Each address reported to
 * onPageLoaded is checked against the success address. A match stores the review locally, logs an
 * analytics event, sets RESULT_OK and finishes the activity after a short delay.
 */
package com.ralvinia.home.features.attendance.centrereview

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.ralvinia.home.R
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.common.utilities.postDelayed
import com.ralvinia.home.common.utilities.safeToast
import com.ralvinia.home.databinding.ActivityCentreReviewWebviewBinding
import com.ralvinia.home.features.shared.webview.WebViewFragment
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.helpers.SharedPreferencesHelpers
import com.ralvinia.home.model.classes.attendance.CentreReviewSharedPrefModel

class CentreReviewWebViewActivity : AppCompatActivity(), WebViewFragment.WebPageLoadedListener {
    private lateinit var binding: ActivityCentreReviewWebviewBinding
    /**
     * Read once in onCreate and kept for later callbacks; when successUrl is null, no loaded page
     * ever counts as a submission.
     */
    private var successUrl: String? = null
    private var serviceFkey: String? = null

    companion object {
        private const val AutoCloseDuration = 2000L
        /**
         * Intent extra names that launchers must use; the URL and session id are required, the
         * other two are optional.
         */
        const val CENTRE_REVIEW_URL_KEY = "centre_review_url"
        const val CENTRE_REVIEW_SESSION_ID_KEY = "centre_review_session_id"
        const val CENTRE_REVIEW_SUCCESS_URL_KEY = "centre_review_success_url"
        const val CENTRE_REVIEW_SERVICE_FKEY = "centre_review_service_fkey"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCentreReviewWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val centreReviewUrl = intent.getStringExtra(CENTRE_REVIEW_URL_KEY)
        val centreReviewSessionId = intent.getStringExtra(CENTRE_REVIEW_SESSION_ID_KEY)
        successUrl = intent.getStringExtra(CENTRE_REVIEW_SUCCESS_URL_KEY)
        serviceFkey = intent.getStringExtra(CENTRE_REVIEW_SERVICE_FKEY)

        // Close the screen when the url or session id is missing
        LanguageUtilities.safeLet(centreReviewUrl, centreReviewSessionId) { url, sessionId ->
            setUpWebView(url, sessionId)
        } ?: finish()
    }

    private fun setUpWebView(url: String, sessionId: String) {
        val webViewFragment = WebViewFragment()
        webViewFragment.setWebPageLoadedListener(this)
        val bundle = Bundle()
        // Plain argument keys under which the fragment receives the address and session id,
        // distinct from the intent extra names.
        bundle.putString("url", url)
        bundle.putString("session_id", sessionId)
        webViewFragment.arguments = bundle
        FragmentHelpers(supportFragmentManager).addFragment(
            binding.flFragmentContainerCentreReview.id,
            webViewFragment
        )
    }

    private fun startAutoCloseTimer() {
        lifecycleScope.postDelayed({
            // The user may leave during the 2000 ms wait, so finish is skipped if the activity is
            // already finishing or destroyed.
            if (!isFinishing && !isDestroyed) {
                finish()
            }
        }, AutoCloseDuration)
    }

    override fun onPageLoaded(url: String?) {
        successUrl?.let {
            // Case-insensitive substring match, so a success value of "review/done" matches a
            // loaded "…/Review/Done?ref=1"; a null url never matches.
            if (url?.contains(it, ignoreCase = true) == true) {
                handleReviewSuccess()
                // Set before the timer so the caller receives RESULT_OK when the screen closes;
                // otherwise the default cancelled result stays.
                setResult(RESULT_OK)
                startAutoCloseTimer()
            }
        }
    }

    private fun handleReviewSuccess() {
        if (serviceFkey != null) {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            val sharedPrefHelpers = SharedPreferencesHelpers(sharedPreferences)
            val timestamp = System.currentTimeMillis().toString()
            val newCentreReview = CentreReviewSharedPrefModel(
                serviceFkey!!,
                timestamp
            )
            sharedPrefHelpers.addCentreReview(newCentreReview)

            logCentreReviewSubmitAnalytics()
        } else {
            // With no service key nothing is stored or logged, yet onPageLoaded still sets
            // RESULT_OK and starts the close timer.
            safeToast(R.string.empty_service_fkey)
        }
    }

    private fun logCentreReviewSubmitAnalytics() {
        val analyticsEventLogger = AnalyticsEventLogger(this)
        analyticsEventLogger.logEvent("reviewcentre_submit")
    }
}
