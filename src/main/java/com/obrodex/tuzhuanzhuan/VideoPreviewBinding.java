/*
 * Holds the preview page's back button, title and player for the generated subclass. It also wires
 * the back button to whichever fragment is set.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obrodex.album.view.NonFullScreenVideoPlayer;

/** Binding base of fragment_video_preview (VideoPreviewFragment): its back button goes to the fragment's onViewClick. */
public abstract class VideoPreviewBinding extends ViewDataBinding {
    @NonNull
    public final View back;
    @NonNull
    public final TextView title;
    @NonNull
    public final NonFullScreenVideoPlayer player;
    /**
     * Read back by getFragment and changed only through setFragment.
     */
    protected VideoPreviewFragment mFragment;

    public VideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, View back, TextView title,
            NonFullScreenVideoPlayer player) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.title = title;
        this.player = player;
    }

    public VideoPreviewFragment getFragment() {
        return mFragment;
    }

    public void setFragment(VideoPreviewFragment fragment) {
        mFragment = fragment;
        // Passing null removes the listener. Each call replaces the listener set before, so only
        // the last fragment set receives back clicks.
        back.setOnClickListener(fragment == null ? null : fragment::onViewClick);
    }
}
