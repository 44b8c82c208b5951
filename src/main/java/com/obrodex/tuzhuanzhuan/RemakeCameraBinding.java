/*
 * Holds the camera screen's two buttons as final fields set once by the subclass constructor, plus
 * a fragment that setClickListener both stores and wires to them. getClickListener only returns
 * what was stored, so it is null until setClickListener runs.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of FragmentRemakeCameraBinding: the shutter and album buttons; their clicks go to the fragment's onViewClick. */
public abstract class RemakeCameraBinding extends ViewDataBinding {
    public final AppCompatImageButton takePhotoBtn;
    public final TextView albumBtn;
    protected BaseBindingFragment<?> clickListener;

    public RemakeCameraBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageButton takePhotoBtn, TextView albumBtn) {
        super(bindingComponent, root, localFieldCount);
        this.takePhotoBtn = takePhotoBtn;
        this.albumBtn = albumBtn;
    }

    public BaseBindingFragment<?> getClickListener() {
        return clickListener;
    }

    /**
     * A second call replaces both buttons' listeners, since each view keeps only its latest
     * OnClickListener.
     */
    public void setClickListener(BaseBindingFragment<?> fragment) {
        this.clickListener = fragment;
        takePhotoBtn.setOnClickListener(fragment::onViewClick);
        albumBtn.setOnClickListener(fragment::onViewClick);
    }
}
