/*
 * Hosts a screen that fetches a URL for one child and shows it in an embedded web view. onCreate
 * inflates the binding, then setUp copies intent extras into the view model, wires the toolbar and
 * the error button, and registers the URL observer before asking the view model for the URL. The
 * view model's loading, success and error responses each set the binding's loading and error
 * flags. A success also adds a web view fragment carrying the URL, the child's name and an access
 * token. Entering and leaving the screen are each logged as an analytics event.
 */
package com.ralvinia.home.features.eav

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.ralvinia.home.R
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.databinding.ActivityAttendanceVerificationBinding
import com.ralvinia.home.features.shared.webview.WebViewFragment
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.viewmodels.attendanceverification.AttendanceVerificationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AttendanceVerificationActivity: AppCompatActivity() {

    companion object {
        const val CHILD_FKEY = "CHILD_FKEY"
        const val CHILD_FIRST_NAME = "CHILD_FIRST_NAME"
        const val VERIFICATION_TYPE = "VERIFICATION_TYPE"

        enum class AttendanceVerificationType {
            BULK,
            ALL;

            companion object {
                /**
                 * Matches without regard to case, so "bulk" or "Bulk" both give BULK; any other
                 * text gives null.
                 */
                fun getByName(name: String) = values().find { it.name.equals(name, true) }
            }
        }
    }

    private lateinit var binding: ActivityAttendanceVerificationBinding
    private val viewModel by viewModel<AttendanceVerificationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAttendanceVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUp()
        AnalyticsEventLogger(this).logEvent("eav_screen_enter")
    }

    private fun setUp() {
        getIntentData()
        setUpToolbar()
        setUpListeners()
        setUpObservers()
        getUrl()
    }

    private fun setUpListeners() {
        // The error state's button leaves the screen rather than retrying the request.
        binding.errorState.btnActionButton.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setUpToolbar() {
        val tbAttendanceVerification = binding.tbAttendanceVerification
        setSupportActionBar(tbAttendanceVerification)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        tbAttendanceVerification.setNavigationIcon(R.drawable.ic_nav_back)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Each call adds a new fragment to the container. Its arguments are the URL, the child name as
     * the title, two display flags and the view model's access token.
     */
    private fun setUpWebView(url: String) {
        val webViewFragment = WebViewFragment()
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putString("title", viewModel.childName)
        bundle.putBoolean("is_close_icon", true)
        bundle.putBoolean("is_align_to_left", true)
        bundle.putString(
            "access_token",
            this@AttendanceVerificationActivity.viewModel.getAccessToken()
        )

        webViewFragment.arguments = bundle

        val attendanceVerificationFragmentHelpers =
            FragmentHelpers(supportFragmentManager)

        attendanceVerificationFragmentHelpers.addFragment(
            binding.flFragmentContainerAttendanceVerification.id,
            webViewFragment
        )
    }

    /**
     * A missing extra leaves the matching view model value as it was.
     */
    private fun getIntentData() {
        intent.getStringExtra(CHILD_FKEY)?.let {
            viewModel.childFkey = it
        }

        intent.getStringExtra(CHILD_FIRST_NAME)?.let {
            viewModel.childName = it
        }

        intent.getStringExtra(VERIFICATION_TYPE)?.let {
            // An unrecognized type name returns from the let block, so verificationType keeps its
            // earlier value instead of being set to null.
            viewModel.verificationType = AttendanceVerificationType.getByName(it) ?: return@let
        }
    }

    private fun getUrl() {
        viewModel.getUrl()
    }

    override fun onDestroy() {
        super.onDestroy()

        val analyticsEventLogger = AnalyticsEventLogger(this)
        analyticsEventLogger.logEvent("eav_screen_exit")
        binding.unbind()
    }


    private fun setUpObservers() {
        viewModel.urlLiveData.observe(this, { event ->
            if (!event.isConsumed) {
                when (val response = event.response) {
                    is ApiResponse.Success -> {
                        // The two flags are set as a pair on every branch, so at most one of
                        // loading and error is true at a time.
                        binding.setIsLoading(false)
                        binding.setIsError(false)
                        setUpWebView(response.value)
                    }
                    is ApiResponse.Error -> {
                        binding.setIsLoading(false)
                        binding.setIsError(true)
                    }
                    ApiResponse.Loading -> {
                        binding.setIsLoading(true)
                        binding.setIsError(false)
                    }
                }
            }
        })
    }
}
