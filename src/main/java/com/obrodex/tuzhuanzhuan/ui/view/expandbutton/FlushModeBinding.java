/*
 * Abstract data-binding base for the flash-mode menu layout. The binding hands it the root frame,
 * the card, the card's row and four icon views, and it keeps each as a final field annotated
 * non-null, so callers reach them without lookups. The binding component, root and local field
 * count go unchanged to ViewDataBinding.
 */
package com.obrodex.tuzhuanzhuan.ui.view.expandbutton;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/** Binding base of view_expland_menu (FlushModeButton): the card, its row and the four flash-mode icons. */
public abstract class FlushModeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * iv1 to iv4 keep the order in which the binding passes them to the constructor.
     */
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView iv3;
    @NonNull
    public final ImageView iv4;

    protected FlushModeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout,
            CardView cardView, LinearLayout contentLayout, ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
    }
}
