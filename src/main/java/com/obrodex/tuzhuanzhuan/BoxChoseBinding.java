/*
 * Keeps the one BoxToChoseImageView of its layout as a final field, set once by the constructor.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.obrodex.tuzhuanzhuan.ui.view.BoxToChoseImageView;

/** Abstract binding base of BoxToChoseImageBinding: the views its constructor takes. */
public abstract class BoxChoseBinding extends ViewDataBinding {
    @NonNull
    public final BoxToChoseImageView cropImageView;

    /**
     * The super constructor takes the binding component, the root view and the observed-field
     * count; the crop view is stored as given.
     */
    public BoxChoseBinding(Object _bindingComponent, View _root, int _localFieldCount, BoxToChoseImageView cropImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropImageView = cropImageView;
    }
}
