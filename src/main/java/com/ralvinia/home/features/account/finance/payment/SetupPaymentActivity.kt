/*
 * Hosts the direct-debit setup web page in a WebViewFragment, using the URL from the intent. A
 * Done button is shown only while the web view is navigating to a URL that contains the finish
 * marker. Tapping Done closes the activity.
 */
package com.ralvinia.home.features.account.finance.payment

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.ralvinia.home.R
import com.ralvinia.home.databinding.ActivitySetupPaymentBinding
import com.ralvinia.home.features.shared.webview.WebViewFragment
import com.ralvinia.home.features.shared.webview.webViewListener
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.model.mapper.setVisibility

class SetupPaymentActivity : AppCompatActivity() {
    companion object {
        const val URL_KEY = "url_key"
        const val SET_UP_FINISHED_URL = "account_detail_x_pay"
    }

    private lateinit var binding: ActivitySetupPaymentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing URL closes the activity before any views are set up.
        intent.getStringExtra(URL_KEY)?.let { url ->
            setUpViews(url)
        } ?: finish()
    }

    private fun setUpViews(url: String) {
        val webViewFragment = WebViewFragment().apply {
            arguments = bundleOf("url" to url, "title" to this@SetupPaymentActivity.getString(R.string.finance_set_up_direct_debit))
            addWebViewClient(object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean {
                    // This is a plain substring match, so any URL containing the marker counts as
                    // finished.
                    val isSetUpFinished = url?.contains(SET_UP_FINISHED_URL) == true
                    // This is re-evaluated on every navigation, so moving to another URL hides the
                    // button again.
                    binding.tbDone.setVisibility(isSetUpFinished)
                    // False keeps normal loading in the web view.
                    return false
                }
            })
            setWebViewListener(this@SetupPaymentActivity.webViewListener)
        }

        FragmentHelpers(supportFragmentManager).addFragment(
            R.id.flFragmentContainerSetupPayment,
            webViewFragment
        )

        // Finishes without setting a result.
        binding.tbDone.setOnClickListener {
            finish()
        }
    }
}
