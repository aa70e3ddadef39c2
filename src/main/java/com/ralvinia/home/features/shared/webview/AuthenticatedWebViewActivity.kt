/*
 * Hosts a WebViewFragment after checking the launch extras. A missing required cookie, a missing
 * required access token or a missing URL is logged to Crashlytics and ends the activity. Valid
 * extras are copied into the fragment's arguments under the same keys. Optional completion URLs
 * install a WebViewClient that closes the activity when navigation reaches one of them.
 */
package com.ralvinia.home.features.shared.webview

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.R
import com.ralvinia.home.helpers.FragmentHelpers

class AuthenticatedWebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // Without extras no fragment is added and the container stays empty.
        intent?.extras?.let {
            loadWebView(bundle = it)
        }
    }

    private fun loadWebView(bundle: Bundle) {
        if (hasInValidArguments(bundle)) {
            finish()
            return
        }

        val webViewFragment = WebViewFragment()
        webViewFragment.arguments = Bundle().apply {
            //Optional Parameters

            putString(ACCESS_TOKEN_KEY, bundle.getString(ACCESS_TOKEN_KEY))
            // The raw cookie is stored as its token string together with the cookie domain under
            // COOKIE_URL; the fragment sets a cookie only when both are present.
            bundle.getString(COOKIE_KEY)?.let { refreshCookie ->
                val cookie = RefreshCookie(token = refreshCookie)
                putString(COOKIE_KEY, cookie.toString())
                putString(WebViewFragment.COOKIE_URL, cookie.domain)
            }
            putString(TITLE_KEY, bundle.getString(TITLE_KEY))
            // Validation has already rejected a null or empty URL, so orEmpty only satisfies the
            // non-null type.
            putString(URL_KEY, bundle.getString(URL_KEY).orEmpty())
            putString(SESSION_ID_KEY, bundle.getString(SESSION_ID_KEY))
            putBoolean(IS_ALIGN_TITLE_TO_LEFT, bundle.getBoolean(IS_ALIGN_TITLE_TO_LEFT, false))
            putBoolean(IS_CLOSE_ICON, bundle.getBoolean(IS_CLOSE_ICON, false))
            putBoolean(IS_ZOOM_ENABLED, bundle.getBoolean(IS_ZOOM_ENABLED, false))
            putBoolean(ZOOM_CONTROLS_ENABLED, bundle.getBoolean(ZOOM_CONTROLS_ENABLED, false))
        }

        // Matching is a case-insensitive substring test, e.g. the entry "/done" matches a URL
        // ending in "/Done?ok=1"; a match finishes the activity and returns true so the WebView
        // does not load that URL.
        val completionUrls = bundle.getStringArray(COMPLETION_URLS)
        completionUrls?.let { completionUrlArray ->
            webViewFragment.addWebViewClient(object: WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    var isCompletionURLMatched = false
                    completionUrlArray.forEach { processedURL ->
                        if (url?.contains(
                                processedURL,
                                true
                            ) == true
                        ) {
                            isCompletionURLMatched = true
                            return@forEach
                        }
                    }

                    if (isCompletionURLMatched) {
                        finish()
                    }
                    return isCompletionURLMatched
                }

            })
        }

        // The client must be attached before this call, because the fragment reads it only when
        // its view is set up.
        FragmentHelpers(supportFragmentManager).addFragment(R.id.flFragmentContainer, webViewFragment)
    }

    /**
     * Checks run in the order cookie, access token, URL and stop at the first failure; the require
     * flags read false when absent, so only the URL is mandatory in every case.
     */
    private fun hasInValidArguments(bundle: Bundle): Boolean {
        //Mandatory Parameters

        if (bundle.getBoolean(REQUIRE_COOKIE_KEY)) {
            if (bundle.getString(COOKIE_KEY).isNullOrEmpty()) {
                FirebaseCrashlytics.getInstance().recordException(
                    IllegalStateException(
                        "Refresh Cookie not set"
                    )
                )
                return true
            }
        }

        if (bundle.getBoolean(REQUIRE_ACCESS_TOKEN_KEY)) {
            if (bundle.getString(ACCESS_TOKEN_KEY).isNullOrEmpty()) {
                FirebaseCrashlytics.getInstance().recordException(
                    IllegalStateException(
                        "Access Token not set"
                    )
                )
                return true
            }
        }

        if (bundle.getString(URL_KEY).isNullOrEmpty()) {
            FirebaseCrashlytics.getInstance().recordException(
                IllegalStateException(
                    "URL not set"
                )
            )
            return true
        }

        return false
    }

    /**
     * WebViewFragment reads these same literal strings in loadArguments, so a key renamed here
     * must also change there.
     */
    companion object {
        const val REQUIRE_COOKIE_KEY = "require_cookie"
        const val REQUIRE_ACCESS_TOKEN_KEY = "require_access_token"
        const val COOKIE_KEY = "cookie"
        const val ACCESS_TOKEN_KEY = "access_token"
        const val TITLE_KEY = "title"
        const val URL_KEY = "url"
        const val SESSION_ID_KEY = "session_id"
        const val IS_ALIGN_TITLE_TO_LEFT = "is_align_to_left"
        const val IS_CLOSE_ICON = "is_close_icon"
        const val IS_ZOOM_ENABLED = "is_zoom_enabled"
        const val ZOOM_CONTROLS_ENABLED = "zoom_controls_enabled"
        const val COMPLETION_URLS = "completion_urls"
    }
}
