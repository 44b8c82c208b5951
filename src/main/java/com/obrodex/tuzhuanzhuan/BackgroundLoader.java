/*
 * Defers a Glide background load for one view until that view has been laid out, so the request
 * can be sized to its measured width and height. On the first layout change the listener
 * unregisters itself, builds a request from the stored placeholder and options, and sets the
 * result as the view's background when it arrives.
 */
package com.obrodex.tuzhuanzhuan;

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import android.view.View;

public class BackgroundLoader implements View.OnLayoutChangeListener {
    /**
     * Compared with the view's String tag under com.lihang.R.id.action_container when the image
     * arrives; on a mismatch the drawable is dropped, so that tag must be set before the load
     * completes.
     */
    public final String expectedTag;
    public final Drawable placeholder;
    public final RequestOptions requestOptions;
    public final View view;

    public BackgroundLoader(View view, Drawable drawable, RequestOptions requestOptions2, String str) {
        this.view = view;
        this.placeholder = drawable;
        this.requestOptions = requestOptions2;
        this.expectedTag = str;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public void onLayoutChange(View view2, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        this.view.removeOnLayoutChangeListener(this);
        RequestBuilder<Drawable> override = Glide.with(this.view).placeholder(this.placeholder).apply(this.requestOptions).override(this.view.getMeasuredWidth(), this.view.getMeasuredHeight());
        override.into(new ImageCallback<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, ResultVisitor resultVisitor) {
                // Only apply the result if the view still expects this image
                if (((String) BackgroundLoader.this.view.getTag(com.lihang.R.id.action_container)).equals(BackgroundLoader.this.expectedTag)) {
                    BackgroundLoader.this.view.setBackground(drawable);
                }
            }

            @Override
            public void onPlaceholderCleared(Drawable drawable) {
            }
        }, null, override, ImagePriority.HIGH);
    }
}
