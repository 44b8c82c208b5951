// Stand-in for the wenldbanner library (JitPack only, not served): the members the app calls, written from its callers.
package com.wenld.wenldbanner;

import android.content.Context;
import android.view.ViewGroup;

/** Makes and fills the page views of a BannerPagerAdapter. */
public interface ViewHolderFactory {
    int getViewType(int position);

    BannerViewHolder createViewHolder2(Context context, ViewGroup parent, int viewType, int layoutId);

    void bindViewHolder(Context context, BannerViewHolder holder, int position, Object data);
}
