/*
 * Lets the host take over the WebView's device key handling and toolbar back navigation.
 */
package com.ralvinia.home.features.shared.webview

import android.webkit.WebView

interface WebViewListener {
    fun setDeviceKeyListener(webView: WebView)
    fun onNavigationBackPressed(webView: WebView)
}
