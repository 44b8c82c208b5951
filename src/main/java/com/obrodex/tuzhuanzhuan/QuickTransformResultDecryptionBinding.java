package com.obrodex.tuzhuanzhuan;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of ContentBinding: the views its constructor takes and the variables its setters keep. */
public abstract class QuickTransformResultDecryptionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout cancelButton;
    @NonNull
    public final android.widget.LinearLayout deleteButton;
    @NonNull
    public final android.widget.RelativeLayout confirmButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView editButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView moveButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView resultTitle;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView btnContainer;
    @NonNull
    public final com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton upgradeLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView shareButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view062d;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView slot4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView expiredDesc;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.LinearLayout shareDesc;
    protected ContentHandler mHandler;

    public QuickTransformResultDecryptionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout cancelButton, android.widget.LinearLayout deleteButton, android.widget.RelativeLayout confirmButton, androidx.appcompat.widget.AppCompatImageView editButton, androidx.appcompat.widget.AppCompatImageView moveButton, androidx.appcompat.widget.AppCompatImageView resultTitle, android.widget.LinearLayout rootLayout, androidx.recyclerview.widget.RecyclerView btnContainer, com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton upgradeLayout, androidx.appcompat.widget.AppCompatTextView shareButton, androidx.appcompat.widget.AppCompatTextView view062d, androidx.appcompat.widget.AppCompatTextView slot4, androidx.appcompat.widget.AppCompatTextView expiredDesc, android.widget.TextView tvTitle, android.widget.LinearLayout shareDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.confirmButton = confirmButton;
        this.editButton = editButton;
        this.moveButton = moveButton;
        this.resultTitle = resultTitle;
        this.rootLayout = rootLayout;
        this.btnContainer = btnContainer;
        this.upgradeLayout = upgradeLayout;
        this.shareButton = shareButton;
        this.view062d = view062d;
        this.slot4 = slot4;
        this.expiredDesc = expiredDesc;
        this.tvTitle = tvTitle;
        this.shareDesc = shareDesc;
    }

    public abstract void setHandler(ContentHandler value);
}
