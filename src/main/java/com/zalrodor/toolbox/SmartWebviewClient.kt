/*
 * Tracks redirects during a WebView load so that only a load finishing with no pending redirect
 * installs the progress watcher, which then reports completion through onFinish.
 * shouldOverrideUrlLoading loads every URL in the same view, and a new navigation that starts
 * before the previous one finishes counts as a redirect. Subclasses override onFinish to react.
 */
package com.zalrodor.toolbox

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

open class SmartWebviewClient : WebViewClient() {

    private var redirect = false
    private var loadingFinished = true
    private val chromeClient = SmartWebviewChromeClient(this)
    internal var isProgressFinished = false

    override fun shouldOverrideUrlLoading(
        view: WebView,
        urlNewString: String
    ): Boolean {
        if (!loadingFinished) {
            redirect = true
        }
        loadingFinished = false
        view.loadUrl(urlNewString)
        return true
    }

    override fun onPageStarted(
        view: WebView,
        url: String,
        favicon: Bitmap?
    ) {
        loadingFinished = false
    }

    override fun onPageFinished(view: WebView, url: String) {
        if (!redirect) {
            loadingFinished = true
        }
        if (loadingFinished && !redirect) {
            view.webChromeClient = chromeClient
        } else {
            // A finish that follows a redirect only clears the flag, so the next finished page can
            // install the watcher.
            redirect = false
        }
    }

    open fun onFinish(webView: WebView?){

    }
}
