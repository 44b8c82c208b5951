/*
 * Binds the QR-code creation screen: an included title bar wrapped in ContainerLayout, the title
 * text, the input field, the result image, and the confirm, subtitle, cancel and save actions. A
 * title string and one click listener are stored by setters, and each setter calls invalidateAll.
 * The scheduled executeBindings then writes the title into the private title view and attaches the
 * listener to the back button and four text actions. A single dirty bit covers both values, so
 * every pass reapplies both.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_create_qrcode.xml, in the shape the data binding compiler generates. */
public class FragmentCreateQrcodeBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.input_edit, 4);
        sViewsWithIds.put(R.id.subtitle_view, 5);
        sViewsWithIds.put(R.id.confirm_view, 6);
        sViewsWithIds.put(R.id.iv_result, 7);
        sViewsWithIds.put(R.id.ll_bottom, 8);
        sViewsWithIds.put(R.id.cancel_view, 9);
        sViewsWithIds.put(R.id.save_view, 10);
    }

    /**
     * Wraps the view in slot 1 in its own binding, built with the same DataBindingComponent, so
     * that its back button can be wired.
     */
    public final ContainerLayout includedBinding;
    /**
     * Private, so the title is written only through setTitle and the rebind.
     */
    private final TextView titleView;
    public final ConstraintLayout contentLayout;
    public final AppCompatEditText inputEdit;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView confirmView;
    public final AppCompatImageView ivResult;
    public final LinearLayout llBottom;
    public final AppCompatTextView cancelView;
    public final AppCompatTextView saveView;
    private View.OnClickListener mClickListener;
    private String mTitle;
    private long mDirtyFlags = -1L;

    public FragmentCreateQrcodeBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at 0 and the ten ids at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentCreateQrcodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.includedBinding = new ContainerLayout(bindingComponent, (View) bindings[1]);
        this.titleView = (TextView) bindings[2];
        this.contentLayout = (ConstraintLayout) bindings[3];
        this.inputEdit = (AppCompatEditText) bindings[4];
        this.subtitleView = (AppCompatTextView) bindings[5];
        this.confirmView = (AppCompatTextView) bindings[6];
        this.ivResult = (AppCompatImageView) bindings[7];
        this.llBottom = (LinearLayout) bindings[8];
        this.cancelView = (AppCompatTextView) bindings[9];
        this.saveView = (AppCompatTextView) bindings[10];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The first scheduled pass runs with a null title and a null listener. The title therefore
        // shows empty text, and the five views have no click handler until the setters are called.
        invalidateAll();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        // Only schedules the rebind; the listener reaches the views when the pending bindings run,
        // not during this call.
        invalidateAll();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // llBottom, ivResult, inputEdit and contentLayout get nothing here. The five views below
        // all share one listener, so a listener that needs to tell them apart has only the clicked
        // View to go on.
        titleView.setText(mTitle);
        View[] clickable = {includedBinding.backButton, subtitleView, confirmView, cancelView, saveView};
        for (View view : clickable) {
            view.setOnClickListener(mClickListener);
        }
    }
}
