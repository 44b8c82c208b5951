/*
 * Binds the login screen onto ListItemBinding2. mapBindings fills a thirteen-slot array; the root
 * FrameLayout stays in this class, and the twelve views with ids go to the base constructor in
 * slot order. setClickListener sends one listener to six of those views and keeps it in
 * mClickListener. No variables or observed fields exist, so a rebind only clears the dirty flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

/** Binding for layout/fragment_wechat_login.xml, in the shape the data binding compiler generates. */
public class FragmentWechatLoginBinding extends ListItemBinding2 {
    /**
     * Each put's slot number is also the view's argument position in the super call. For example,
     * check_box at 4 becomes the fourth view passed and must be an AppCompatCheckBox.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.check_box, 4);
        sViewsWithIds.put(R.id.info_layout, 5);
        sViewsWithIds.put(R.id.thumbnail, 6);
        sViewsWithIds.put(R.id.badge, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.subtitle, 9);
        sViewsWithIds.put(R.id.label, 10);
        sViewsWithIds.put(R.id.old_login_phone, 11);
        sViewsWithIds.put(R.id.old_login_wechat, 12);
    }

    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentWechatLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentWechatLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in argument order, so a layout view of a different type at any slot throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[1], (AppCompatImageView) bindings[2],
                (RelativeLayout) bindings[3], (AppCompatCheckBox) bindings[4], (LinearLayout) bindings[5],
                (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7], (TextView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[10], (View) bindings[11], (View) bindings[12]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        // Only these six views get the listener. check_box, thumbnail, badge, label and the two
        // old_login views keep whatever listener they already had, and a null clickListener
        // removes the listener from the six.
        for (View v : new View[]{backButton, icon, container, infoLayout, title, subtitle}) {
            v.setOnClickListener(clickListener);
        }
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
    }
}
