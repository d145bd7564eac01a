/*
 * Watches load progress, and the first time it reaches 100 marks the paired client finished and
 * calls its onFinish one second later; the flag stops repeat calls.
 */
package com.zalrodor.toolbox

import android.webkit.WebChromeClient
import android.webkit.WebView

internal class SmartWebviewChromeClient(private val client: SmartWebviewClient) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress >= 100 && !client.isProgressFinished) {
            client.isProgressFinished = true
            view?.postDelayed({ client.onFinish(view) }, 1000)

        }
    }
}
