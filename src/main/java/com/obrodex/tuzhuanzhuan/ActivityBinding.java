/*
 * Holds the four views of the watermark editor binding: the image view, the WaterMarkView mask,
 * the sticker view and the ConstraintLayout container. The constructor takes them in that order
 * after the base arguments and stores them in public final fields once the ViewDataBinding base is
 * set up.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.obrodex.tuzhuanzhuan.ui.view.WatemarImageView;
import com.obrodex.tuzhuanzhuan.ui.view.WaterMarkView;
import com.obrodex.tuzhuanzhuan.ui.view.sticker.StickerView;

/** Abstract binding base of WatermarkEditorBinding: the views its constructor takes. */
public abstract class ActivityBinding extends ViewDataBinding {
    @NonNull
    public final WatemarImageView imageView;
    @NonNull
    public final WaterMarkView mask;
    @NonNull
    public final StickerView stickerView;
    @NonNull
    public final ConstraintLayout container;

    public ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, WatemarImageView imageView, WaterMarkView mask, StickerView stickerView, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.mask = mask;
        this.stickerView = stickerView;
        this.container = container;
    }
}
