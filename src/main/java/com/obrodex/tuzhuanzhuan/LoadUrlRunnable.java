/*
 * Runnable that, when run, loads a URL into an RCSuggestionFragment's web view, passes the same
 * view and URL to JSHookAop.loadUrl and then sets the fragment's back steps to -2.
 */
package com.obrodex.tuzhuanzhuan;

import android.webkit.WebView;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCSuggestionFragment;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;

public final class LoadUrlRunnable implements Runnable {
    public final RCSuggestionFragment fragment;
    public final HttpUrl newUrl;

    public LoadUrlRunnable(RCSuggestionFragment fragment, HttpUrl newUrl) {
        this.fragment = fragment;
        this.newUrl = newUrl;
    }

    @Override
    public final void run() {
        // Both checks throw before any loading if the fragment or the URL is null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(newUrl, "$newUrl");
        WebView webView = fragment.webView;
        String url = newUrl.toString();
        webView.loadUrl(url);
        JSHookAop.loadUrl(webView, url);
        fragment.setBackSteps(-2);
    }
}
