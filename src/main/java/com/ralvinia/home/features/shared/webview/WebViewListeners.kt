package com.ralvinia.home.features.shared.webview

import android.app.Activity
import android.view.KeyEvent
import android.webkit.WebView

/**
 * Back (key or toolbar) steps back through the page history, and closes the activity on the first
 * page.
 */
@JvmName("createWebViewListener")
fun getWebViewListener(activity: Activity): WebViewListener = object : WebViewListener {
    override fun setDeviceKeyListener(webView: WebView) {
        webView.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack()
                true
            } else {
                false
            }
        }
    }

    override fun onNavigationBackPressed(webView: WebView) {
        if (webView.canGoBack()) webView.goBack() else activity.finish()
    }
}

val Activity.webViewListener: WebViewListener get() = getWebViewListener(this)
