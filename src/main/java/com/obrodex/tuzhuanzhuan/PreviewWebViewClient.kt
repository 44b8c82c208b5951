package com.obrodex.tuzhuanzhuan

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

/** Keeps the previewed page's links in the WebView and tells the listener when a page starts and stops loading. */
class PreviewWebViewClient(private val listener: StateListener) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = false

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) = listener.onStart()

    override fun onPageFinished(view: WebView, url: String) = listener.onStop()
}
