// Stand-in for the wenldbanner library (JitPack only, not served): the members the app calls, written from its callers.
package com.wenld.wenldbanner;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

/** One banner page: its view and the child views looked up in it, by id. */
public class BannerViewHolder {
    public final Context context;
    public final View convertView;
    public final SparseArray<View> views = new SparseArray<>();

    public BannerViewHolder(Context context, View convertView) {
        this.context = context;
        this.convertView = convertView;
    }
}
