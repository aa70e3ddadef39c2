/*
 * Shows a web page in a WebView with a toolbar, configured entirely from its arguments bundle.
 * Arguments are read in onCreateView, then onViewCreated sets up the toolbar and the WebView.
 * Setup installs a cookie, any WebViewClient given earlier through addWebViewClient, and a
 * progress and title WebChromeClient, then adds optional Authorization and session headers before
 * loading the URL. Optional listeners handle toolbar navigation, device keys and page-loaded
 * callbacks, and onDestroyView destroys the WebView and drops the binding.
 */
package com.ralvinia.home.features.shared.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ralvinia.home.R
import com.ralvinia.home.databinding.FragmentWebviewBinding

class WebViewFragment : Fragment() {
    /**
     * Set through addWebViewClient and read only in setupWebView, so it must be set before the
     * view is created.
     */
    private var client: WebViewClient? = null

    fun interface WebPageLoadedListener {
        fun onPageLoaded(url: String?)
    }

    private var _binding: FragmentWebviewBinding? = null
    /**
     * Throws outside the span between onCreateView and onDestroyView, where _binding is null.
     */
    private val binding: FragmentWebviewBinding
        get() = _binding!!

    private var url: String = ""
    private var cookie: String? = null
    private var accessToken: String? = null
    private var title: String? = null
    private var cookieUrl: String? = null
    private var sessionId: String? = null
    private var isAlignedToLeft: Boolean = false
    private var isCloseIcon: Boolean = false
    private var isZoomEnabled: Boolean = false
    private var zoomControlsEnabled: Boolean = false

    private var webPageLoadedListener: WebPageLoadedListener? = null
    fun setWebPageLoadedListener(webPageLoadedListener: WebPageLoadedListener) {
        this.webPageLoadedListener = webPageLoadedListener
    }

    /**
     * When set, it takes over toolbar navigation and receives the WebView for device key handling
     * after the page starts loading.
     */
    private var webViewListener: WebViewListener? = null
    fun setWebViewListener(webViewListener: WebViewListener) {
        this.webViewListener = webViewListener
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        loadArguments()
        _binding = FragmentWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The keys are literal copies of AuthenticatedWebViewActivity's constants; without arguments
     * every field keeps its default.
     */
    private fun loadArguments() {
        this.arguments?.let {
            url = it.getString("url") ?: ""
            cookie = it.getString("cookie")
            accessToken = it.getString("access_token")
            title = it.getString("title")
            cookieUrl = it.getString(COOKIE_URL)
            sessionId = it.getString("session_id")
            isAlignedToLeft = it.getBoolean("is_align_to_left", false)
            isCloseIcon = it.getBoolean("is_close_icon", false)
            isZoomEnabled = it.getBoolean("is_zoom_enabled", false)
            zoomControlsEnabled = it.getBoolean("zoom_controls_enabled", false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        setupToolbar()
        setupWebView()
    }

    private fun setupToolbar() {
        val activity = this.activity as? AppCompatActivity
        activity?.run {
            setTitle(this@WebViewFragment.title)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            setSupportActionBar(binding.tbWebView)
            binding.tbWebView.setNavigationIcon(
                if (this@WebViewFragment.isCloseIcon) R.drawable.ic_close
                else R.drawable.ic_nav_back
            )
            // Only left alignment is applied; otherwise the toolbar keeps the alignment from its
            // layout.
            if (isAlignedToLeft) {
                binding.tbWebView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            }
            // With a WebViewListener the back press is handed to it along with the WebView;
            // without one the activity's own back handling runs.
            binding.tbWebView.setNavigationOnClickListener {
                webViewListener?.let {
                    it.onNavigationBackPressed(webView = binding.wvContentView)
                } ?: run {
                    this@WebViewFragment.activity?.onBackPressed()
                }
            }
        }
    }

    private fun setupWebView() {
        this.url.let { url ->
            val webView = binding.wvContentView
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.builtInZoomControls = isZoomEnabled
            webView.settings.displayZoomControls = zoomControlsEnabled

            val cookie = this.cookie
            val cookieUrl = this.cookieUrl
            // Both the cookie and its URL are needed; third-party cookies are accepted for this
            // WebView before the cookie is set.
            if (cookie != null && cookieUrl != null) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
                CookieManager.getInstance().setCookie(cookieUrl, cookie)
            }
            webView.webChromeClient = LoadingWebClient(webPageLoadedListener)

            // Without a client the WebView keeps its default client.
            client?.let {
                binding.wvContentView.webViewClient = it
            }

            // Headers merge the optional Authorization and x-session-id maps, e.g. token abc gives
            // Authorization: Bearer abc; with neither, the URL loads with no extra headers.
            val headerValues = mutableMapOf<String, String>()
            getAuthorizationHeader()?.let { headerValues.putAll(it)}
            getSessionId()?.let { headerValues.putAll(it) }

            if (headerValues.isEmpty()) {
                binding.wvContentView.loadUrl(url)
            } else {
                binding.wvContentView.loadUrl(url, headerValues)
            }
            webViewListener?.setDeviceKeyListener(webView = binding.wvContentView)
        }
    }

    fun addWebViewClient(client: WebViewClient) {
        this.client = client
    }

    private fun getAuthorizationHeader() : Map<String, String>? {
        return accessToken?.let {
            mutableMapOf(AUTHORIZATION_HEADER_KEY to "Bearer $it")
        }
    }

    private fun getSessionId() : Map<String, String>? {
        return sessionId?.let {
            mutableMapOf(SESSION_ID_HEADER_KEY to it)
        }
    }

    inner class LoadingWebClient : WebChromeClient {
        private var webPageLoadedListener: WebPageLoadedListener? = null

        constructor(webPageLoadedListener: WebPageLoadedListener? = null) : super() {
            this.webPageLoadedListener = webPageLoadedListener
        }

        /**
         * At 100 percent the loading view is hidden first; the listener is then given the
         * WebView's current URL, and is skipped when the view or its URL is null.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (newProgress == HIDE_LOADING_PERCENTAGE) {
                binding.lvWebViewLoading.visibility = View.GONE
                webPageLoadedListener?.onPageLoaded(url = view?.url  ?: return)
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // The page title fills the toolbar only when it has no title (null or empty), so a
            // non-empty title argument is kept.
            if (binding.tbWebView.title.isNullOrEmpty()) {
                binding.tbWebView.setTitle(title)
            }
        }

        /**
         * The text of each console message goes to standard output; the return value is left to
         * the superclass.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            consoleMessage?.message()?.let { println(it) }
            return super.onConsoleMessage(consoleMessage)
        }
    }

    /**
     * The WebView is destroyed while the binding still reaches it; after this the binding getter
     * would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding?.wvContentView?.destroy()
        _binding = null
    }

    companion object {
        const val COOKIE_URL = "cookie_url"
        private const val AUTHORIZATION_HEADER_KEY = "Authorization"
        private const val SESSION_ID_HEADER_KEY = "x-session-id"
        private const val HIDE_LOADING_PERCENTAGE = 100
    }
}
