package com.obrodex.tuzhuanzhuan;

import android.webkit.WebView;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCSuggestionFragment;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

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
        Checks.checkNotNullParameter(rCSuggestionFragment, "this$0");
        Checks.checkNotNullParameter(httpUrl, "$newUrl");
        WebView webView = rCSuggestionFragment.webView;
        String str = httpUrl.value;
        webView.loadUrl(str);
        JSHookAop.loadUrl(webView, str);
        rCSuggestionFragment.backSteps = -2;
    }
}
