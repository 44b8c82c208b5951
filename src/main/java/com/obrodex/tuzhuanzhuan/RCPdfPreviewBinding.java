package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding base of fragment_pdf_image_preview (RCPdfImagePreViewFragment; impl FragmentPdfImagePreviewBinding):
 * the page list, the record name with its rename button, and the back, setting, share, water mark, compress and
 * sign buttons.
 */
public abstract class RCPdfPreviewBinding extends ViewDataBinding {
    public final View backButton;
    public final View compressButton;
    public final ImageView maskStatusIcon;
    public final TextView maskStatusText;
    public final TextView recordNameText;
    public final RecyclerView recyclerView;
    public final View renameButton;
    public final View settingButton;
    public final View shareButton;
    public final View signButton;
    public final View waterMarkButton;

    /** the screen whose onClick the buttons call (m-prefixed, so Kotlin's clickListener goes through the setter) */
    protected View.OnClickListener mClickListener;

    public RCPdfPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, View backButton,
            View compressButton, ImageView maskStatusIcon, TextView maskStatusText, TextView recordNameText,
            RecyclerView recyclerView, View renameButton, View settingButton, View shareButton, View signButton,
            View waterMarkButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.compressButton = compressButton;
        this.maskStatusIcon = maskStatusIcon;
        this.maskStatusText = maskStatusText;
        this.recordNameText = recordNameText;
        this.recyclerView = recyclerView;
        this.renameButton = renameButton;
        this.settingButton = settingButton;
        this.shareButton = shareButton;
        this.signButton = signButton;
        this.waterMarkButton = waterMarkButton;
    }

    public abstract void setClickListener(View.OnClickListener listener);

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
