package com.obrodex.tuzhuanzhuan;

import android.webkit.WebView;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCSuggestionFragment;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;

public final class LoadUrlRunnable implements Runnable {
    public final RCSuggestionFragment fragment;
    public final HttpUrl newUrl;

    public LoadUrlRunnable(RCSuggestionFragment rCSuggestionFragment, HttpUrl httpUrl) {
        this.fragment = rCSuggestionFragment;
        this.newUrl = httpUrl;
    }

    @Override
    public final void run() {
        RCSuggestionFragment rCSuggestionFragment = this.fragment;
        HttpUrl httpUrl = this.newUrl;
        int i = RCSuggestionFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(rCSuggestionFragment, "this$0");
        Intrinsics.checkNotNullParameter(httpUrl, "$newUrl");
        WebView webView = rCSuggestionFragment.webView;
        String str = httpUrl.toString();
        webView.loadUrl(str);
        JSHookAop.loadUrl(webView, str);
        rCSuggestionFragment.setBackSteps(-2);
    }
}
