package com.obrodex.tuzhuanzhuan

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A page that shows [url] (argument "url") in a WebView under its title bar, with a progress bar while it loads.
 * Back goes back in the page's history first, then closes the page.
 */
open class BaseFragment : BaseBindingFragment<WebViewLayoutBinding>() {
    var url: String = ""

    lateinit var webView: WebView

    override fun getLayoutId() = R.layout.fragment_web

    override fun readArguments(args: Bundle) {
        url = args.getString("url", url)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(dataBinding: WebViewLayoutBinding) {
        webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        dataBinding.layoutWebview.addView(webView)
        if (url.isNotEmpty()) webView.loadUrl(url)
    }

    /** true when the page went back in its own history */
    open fun goBackInWebView(): Boolean {
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    open fun closeHost() {
        requireActivity().finish()
    }

    override fun handleBackPressed() = goBackInWebView()

    override fun onBackClick() {
        if (!goBackInWebView()) closeHost()
    }
}
