/*
 * Keeps references to the views of the signing page layout: one picture, five SignView pads and a
 * bottom bar. The generated subclass hands them all to the constructor. The constructor passes the
 * binding component, root and local field count straight to ViewDataBinding and stores each view
 * once in a final field, so the page reaches every pad by its field and needs no view lookups.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.obrodex.tuzhuanzhuan.ui.view.sign.SignView;

/** Abstract binding base of SignLayoutBinding: the views its constructor takes. */
public abstract class SignPageItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final SignView svBackOffSign;
    @NonNull
    public final SignView svLingBackSign;
    @NonNull
    public final SignView svPSign;
    @NonNull
    public final SignView svPersonSign;
    @NonNull
    public final SignView svShunSign;
    @NonNull
    public final RelativeLayout bottomLayout;

    public SignPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image, SignView svBackOffSign, SignView svLingBackSign, SignView svPSign, SignView svPersonSign, SignView svShunSign, RelativeLayout bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.svBackOffSign = svBackOffSign;
        this.svLingBackSign = svLingBackSign;
        this.svPSign = svPSign;
        this.svPersonSign = svPersonSign;
        this.svShunSign = svShunSign;
        this.bottomLayout = bottomLayout;
    }
}
