/*
 * Holds the nine views of the QR scanning screen's binding in public final fields, set once by the
 * constructor after the ViewDataBinding base is set up. They cover the back button, the
 * open-or-copy text, the flashlight icon, a LinearLayoutCompat, the camera PreviewView, two
 * RoundRectViews, the result text and the zxing ViewfinderView.
 */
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
    public final AppCompatImageView btnBack;
    @NonNull
    public final AppCompatTextView btnOpenOrCopy;
    @NonNull
    public final AppCompatImageView ivFlashlight;
    @NonNull
    public final LinearLayoutCompat view0378;
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final RoundRectView rrBtn;
    @NonNull
    public final RoundRectView view04d3;
    @NonNull
    public final AppCompatTextView tvResult;
    @NonNull
    public final ViewfinderView viewfinderView;

    /**
     * The views arrive in the same order as the fields are declared, so a subclass must pass its
     * casted slots in exactly this sequence.
     */
    public ActivityScanQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView btnBack, AppCompatTextView btnOpenOrCopy, AppCompatImageView ivFlashlight, LinearLayoutCompat view0378, PreviewView previewView, RoundRectView rrBtn, RoundRectView view04d3, AppCompatTextView tvResult, ViewfinderView viewfinderView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnOpenOrCopy = btnOpenOrCopy;
        this.ivFlashlight = ivFlashlight;
        this.view0378 = view0378;
        this.previewView = previewView;
        this.rrBtn = rrBtn;
        this.view04d3 = view04d3;
        this.tvResult = tvResult;
        this.viewfinderView = viewfinderView;
    }
}
