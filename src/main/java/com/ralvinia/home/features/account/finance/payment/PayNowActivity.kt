/*
 * Runs a payment web flow inside a WebViewFragment, loading the URL passed in the intent. Each URL
 * the web view navigates to is mapped to a DsPayNowWebFlowResponse. A recognised response becomes
 * the activity result and closes the activity. Unknown responses are also reported to Crashlytics.
 * Back navigation inside the flow asks the user to confirm before leaving, and a missing URL
 * closes the activity at once.
 */
package com.ralvinia.home.features.account.finance.payment

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.R
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.features.shared.webview.WebViewFragment
import com.ralvinia.home.features.shared.webview.WebViewListener
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.model.enums.DsPayNowWebFlowResponse
import com.ralvinia.home.network.errors.DsPayNowUnknownResponseError

class PayNowActivity : AppCompatActivity(), WebViewListener {
    companion object {
        /**
         * Intent extra holding the page URL that starts the payment flow.
         */
        const val PAY_NOW_URL_KEY = "pay_now_url"
        const val PAY_NOW_RESULT_CODE = 2495
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_now)

        // Without a URL the activity finishes before any result is set, so the caller gets
        // Android's default cancelled result.
        intent.getStringExtra(PAY_NOW_URL_KEY)?.let { url ->
            setUpWebView(url)
        } ?: finish()
    }

    private fun setUpWebView(url: String) {
        val webViewFragment = WebViewFragment().apply {
            // Hands the URL and the localised pay-now title to the fragment as arguments.
            arguments = bundleOf("url" to url, "title" to this@PayNowActivity.getString(R.string.pay_now))
            addWebViewClient(object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean {
                    // A null mapping means the URL is not a flow response, so navigation carries
                    // on and the activity stays open.
                    val response = DsPayNowWebFlowResponse.mapUrlResponse(url)
                    response?.let {
                        // UNKNOWN still closes the flow with its result code; it is also logged so
                        // unmapped codes can be seen.
                        if (it == DsPayNowWebFlowResponse.UNKNOWN) {
                            logUnknownResponse(url)
                        }

                        setResult(it.resultCode)
                        finish()
                    }

                    // Returning false lets the web view load the URL, even when the activity is
                    // finishing.
                    return false
                }
            })
            // Routes the fragment's back-navigation and key-listener callbacks to this activity.
            setWebViewListener(this@PayNowActivity)
        }

        FragmentHelpers(supportFragmentManager).addFragment(
            R.id.flFragmentContainerPayNow,
            webViewFragment
        )
    }

    private fun logUnknownResponse(url: String?) {
        // Pulls the raw response code out of the URL so the report carries it as text.
        val responseCode = DsPayNowWebFlowResponse.getUrlResponseCode(url)
        FirebaseCrashlytics.getInstance().run {
            recordException(DsPayNowUnknownResponseError(responseCode.toString()))
        }
    }

    /**
     * Back navigation never steps back through the web pages; it always asks for confirmation to
     * leave.
     */
    override fun onNavigationBackPressed(webView: WebView) {
        displayExitConfirmationDialog()
    }

    private fun displayExitConfirmationDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.heads_up)).create()
        builder.setMessage(getString(R.string.exit_ds_pay_web_flow_warning))

        // Confirming logs an exit event and finishes without calling setResult, so the caller sees
        // the default result.
        builder.setPositiveButton(
            getString(R.string.button_ok)
        ) { dialogInterface, _ ->
            AnalyticsEventLogger(this).logEvent("account_paynow_ds_exit")
            this.finish()
            dialogInterface.dismiss()
        }

        // Cancelling only closes the dialog and leaves the user in the web flow.
        builder.setNegativeButton(
            getString(R.string.cancel)
        ) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }

        val dialog = builder.create()
        // The dialog buttons exist only once the dialog is shown, so their colours are set in the
        // show listener.
        dialog.setOnShowListener {
            val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            positiveButton.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_hull_orange_8
                )
            )
            negativeButton.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.onboarding_color_1
                )
            )
        }

        dialog.show()
    }

    override fun setDeviceKeyListener(webView: WebView) {
        webView.setOnKeyListener { view, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                val webView = view as WebView
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        // When the web view has no history, false is returned and the system's
                        // normal back handling runs instead of the dialog.
                        if (webView.canGoBack()) {
                            onNavigationBackPressed(webView)
                            return@setOnKeyListener true
                        }
                    }
                }
            }
            false
        }
    }
}
