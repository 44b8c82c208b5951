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
    public final WatemarImageView image;
    @NonNull
    public final WaterMarkView view03c2;
    @NonNull
    public final StickerView view055c;
    @NonNull
    public final ConstraintLayout view06eb;

    public ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, WatemarImageView image, WaterMarkView view03c2, StickerView view055c, ConstraintLayout view06eb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.view03c2 = view03c2;
        this.view055c = view055c;
        this.view06eb = view06eb;
    }
}
