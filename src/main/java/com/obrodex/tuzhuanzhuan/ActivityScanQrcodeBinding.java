package com.obrodex.tuzhuanzhuan;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;
import com.king.zxing.ViewfinderView;
import io.github.florent37.shapeofview.shapes.RoundRectView;

/** Abstract binding base of ScanLayoutBinding3: the views its constructor takes. */
public abstract class ActivityScanQrcodeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView view009a;
    @NonNull
    public final AppCompatTextView view00d4;
    @NonNull
    public final AppCompatImageView view02dd;
    @NonNull
    public final LinearLayoutCompat view0378;
    @NonNull
    public final PreviewView view045c;
    @NonNull
    public final RoundRectView view04d2;
    @NonNull
    public final RoundRectView view04d3;
    @NonNull
    public final AppCompatTextView view0651;
    @NonNull
    public final ViewfinderView view06f5;

    public ActivityScanQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView view009a, AppCompatTextView view00d4, AppCompatImageView view02dd, LinearLayoutCompat view0378, PreviewView view045c, RoundRectView view04d2, RoundRectView view04d3, AppCompatTextView view0651, ViewfinderView view06f5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view009a = view009a;
        this.view00d4 = view00d4;
        this.view02dd = view02dd;
        this.view0378 = view0378;
        this.view045c = view045c;
        this.view04d2 = view04d2;
        this.view04d3 = view04d3;
        this.view0651 = view0651;
        this.view06f5 = view06f5;
    }
}
