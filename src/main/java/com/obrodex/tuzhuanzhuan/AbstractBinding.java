/*
 * Holds the typed views of the album hint binding: the animation view, the hint box and the OK
 * text view are passed to the constructor and kept in public final fields once the ViewDataBinding
 * base is set up.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/** Binding base of album_hint, the album's hint: its animation, the hint box and the OK button. */
public abstract class AbstractBinding extends ViewDataBinding {
    public final LottieAnimationView lavAlbum;
    public final LinearLayout llAlbumHint;
    public final TextView sureAlbumHint;

    /**
     * The views come after the base arguments in the order animation, hint box, OK text.
     */
    public AbstractBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           LottieAnimationView lavAlbum, LinearLayout llAlbumHint, TextView sureAlbumHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lavAlbum = lavAlbum;
        this.llAlbumHint = llAlbumHint;
        this.sureAlbumHint = sureAlbumHint;
    }
}
