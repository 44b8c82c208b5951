package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.fragment.RCSuggestionFragment
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/** Off the UI thread: checks whether the failed [url] answers; when it does not, the bundled copy of the page is shown. */
class UrlFetchTask(private val url: HttpUrl, private val fragment: RCSuggestionFragment, private val original: String) : Runnable {
    override fun run() {
        val reachable = try {
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.isSuccessful }
        } catch (e: IOException) {
            false
        }
        if (!reachable) fragment.webView.post { RCSuggestionFragment.loadLocalPage(fragment, false, original) }
    }
}
