/*
 * Hosts a web page in a WebView with a title bar, a top progress bar and a JavaScript bridge named
 * android. The WebViewClient shows the progress bar when a page starts, the chrome client feeds it
 * progress values, and the bar is hidden when loading finishes. Certain privacy and agreement URLs
 * are swapped for bundled asset pages, either when loading fails while offline or when navigation
 * hits the api host. Other failures with a parseable URL start a UrlFetchTask on a new thread.
 * Back navigation moves backSteps entries through history, and the title must be set by
 * readArguments before the title bar is first requested.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.R
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.BaseDataBinding
import com.obrodex.tuzhuanzhuan.BaseFragment
import com.obrodex.tuzhuanzhuan.ChainedCallback
import com.obrodex.tuzhuanzhuan.HideViewRunnable
import com.obrodex.tuzhuanzhuan.KeyboardResizeHelper
import com.obrodex.tuzhuanzhuan.LogoutTask
import com.obrodex.tuzhuanzhuan.ProgressHider
import com.obrodex.tuzhuanzhuan.TitleBarConfig
import com.obrodex.tuzhuanzhuan.UrlFetchTask

@Route(path = "/app/Suggestion")
class RCSuggestionFragment:BaseFragment() {

    companion object{
        /**
         * Loads a bundled local page for known privacy/agreement urls.
         * With [force] set, nothing is loaded while the network is connected.
         */
        @JvmStatic
        fun loadLocalPage(frag: RCSuggestionFragment, force: Boolean, url: String): Boolean{
            // With force set and a connected active network, the method returns false without
            // loading anything, so callers fall back to their online path. With no active network
            // info, it goes on to the local-page mapping.
            if (force) {
                val connectivityManager = frag.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val info = connectivityManager.activeNetworkInfo
                if (info != null && info.isConnected) {
                    return false
                }
            }
            var url1:String = url
            if (url1.contains("%E5%84%BF%E7%AB%A5%E9%9A%90%E7%A7%81%E4%BF%9D%E6%8A%A4%E5%A3%B0%E6%98%8E")) {
                url1 = "file:///android_asset/privacy/0b892bd78e90bc18b4ab73855a7496b7.html"
            } else if (url1.contains("privacy.html")) {
                // goBackInWebView will then move two history entries back instead of one.
                frag.backSteps = -2
                url1 = "file:///android_asset/privacy/privacy.html"
            } else if (url1.contains("user-agreement.html")) {
                frag.backSteps = -2
                url1 = "file:///android_asset/privacy/user-agreement.html"
            }
            if (url1.startsWith("file")) {
                frag.webView.loadUrl(url1)
                return true
            }
            return false
        }
    }

    lateinit var title: String
    /**
     * Offset passed to canGoBackOrForward and goBackOrForward; -1 is a single step back.
     */
    var backSteps = -1


    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // ADJUST_RESIZE shrinks the window to make room for the soft keyboard, and STATE_VISIBLE
        // asks for the keyboard to be shown when the window gains focus.
        betterActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        KeyboardResizeHelper(betterActivity)
        // Exposes this fragment's @JavascriptInterface methods, such as fdUserAccountLoginOut, to
        // page scripts under the name android.
        webView.addJavascriptInterface(this, "android")

        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(webView: WebView?, s: String?, bitmap: Bitmap?) {
                super.onPageStarted(webView, s, bitmap)
                (binding as BaseDataBinding).topProgress.visibility=View.VISIBLE
            }

            @SuppressLint("NewApi")
            override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError) {
                webView.post(HideViewRunnable(this@RCSuggestionFragment))
                var u: String
                // When the failing resource is init.js, the Referer header is used if present, so
                // the local-page mapping and the fetch see the requesting page. With no Referer,
                // the script URL itself is used.
                if (request.url.toString().contains("init.js")) {
                    u = if (!request.requestHeaders["Referer"].isNullOrEmpty()) request.requestHeaders["Referer"] as String else request.url.toString()
                } else u = request.url.toString()
                var url: HttpUrl? = null
                try {
                    // toHttpUrl throws IllegalArgumentException for malformed or non-http(s)
                    // strings; url then stays null and no fetch is started.
                    url = u.toHttpUrl()
                } catch (th: IllegalArgumentException) {
                }

                // Passing force=true means bundled pages replace the failed one only when offline.
                // Otherwise UrlFetchTask runs on a new plain thread, off the main thread.
                if (!loadLocalPage(this@RCSuggestionFragment, true, u)) {
                    if (url != null) {
                        val f: Runnable = UrlFetchTask(url, this@RCSuggestionFragment, u)
                        Thread(f).start()
                    }
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The progress bar is made invisible at once, while ProgressHider is posted to run
                // 1000 ms later.
                webView.postDelayed(ProgressHider(this@RCSuggestionFragment),1000)
                (binding as BaseDataBinding).topProgress.visibility=View.INVISIBLE
            }

            override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                // url is asserted non-null. These scheme links are handed to the system as
                // ACTION_VIEW intents instead of being loaded in the WebView.
                if (url!!.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("tel://")) {
                    var isWeixinAvilible = false
                    val packageManager = AppUtils.context.packageManager
                    try {
                        // The lookup only checks that the package is installed:
                        // NameNotFoundException leaves the flag false.
                        val pi = packageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_GIDS)
                        if (pi != null) {
                            isWeixinAvilible = true
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }

                    // Only weixin links are blocked with a toast when the package is missing;
                    // alipays and tel intents are started regardless.
                    if (!isWeixinAvilible && url.startsWith("weixin://")) {
                        AppUtils.showToastMessage("没有安装微信")
                        return true
                    }

                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                    return true
                }
                // Navigation to this host is always consumed. When no local page is loaded, the
                // same URL is reloaded with the host replaced.
                if (url.contains("api.service-one.example")) {
                    if (!loadLocalPage(this@RCSuggestionFragment, true, url)) {
                        val url2 = url.replace("api.service-one.example", "h5.service-two.example")
                        webView!!.loadUrl(url2)
                    }

                    return true
                }
                return super.shouldOverrideUrlLoading(webView, url)
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                (binding as BaseDataBinding).topProgress.progress=newProgress
            }
        }

    }

    /**
     * Lazy, so the lateinit title is read only on the first getTitleBar call; reading it before
     * readArguments throws UninitializedPropertyAccessException.
     */
    private val titleConfigLazy:Lazy<ChainedCallback> = lazy {
        TitleBarConfig(R.mipmap.black_back, null, 0, title).build()
    }

    override fun getTitleBar(): ChainedCallback? = titleConfigLazy.value

    override fun readArguments(args: Bundle) {
        super.readArguments(args)
        // A positive string resource id in paramTwo wins over the title argument; when both are
        // missing, the title is empty.
        val id = args.getInt("paramTwo", 0)
        title = if (id>0) {
            resources.getString(id)
        } else {
            args.getString("title","")
        }
    }

    @JavascriptInterface
    fun fdUserAccountLoginOut(){
        webView.post(LogoutTask(this@RCSuggestionFragment))
    }

    override fun goBackInWebView(): Boolean {
        // Returns false when history cannot move backSteps entries, letting the caller handle back
        // itself.
        return if (webView.canGoBackOrForward(backSteps)) {
            webView.goBackOrForward(backSteps)
            true
        }else false
    }

    override fun closeHost() {
        betterActivity.onBackPressed()
    }

    override fun getBackgroundColor(): Int = getColorRes(com.hd.trans.R.color.white)

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView; no further WebView calls may follow.
        webView.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the WebView's processing along with the fragment; onResume below restores it.
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }
}
