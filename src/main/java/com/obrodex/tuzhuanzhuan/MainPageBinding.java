/*
 * Data-binding class for the image conversion page. It has two variables: a click listener and a
 * title string. mapBindings fills 31 slots: slot 0 is the root RelativeLayout, slots 10 to 30 come
 * from sViewsWithIds, and slots 1 to 9 are the remaining views passed to the superclass. Each
 * setter stores its value, sets a dirty bit, sends a property-change notification and asks for a
 * rebind. executeBindings then applies only the parts whose bits are set: the listener on eight
 * views and the text on tvTitle.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public class MainPageBinding extends ImageConvertBinding  {

    /**
     * View id to slot index for the views that carry an id but no binding expression.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_04c3, 10);
        sViewsWithIds.put(R.id.view_05db, 11);
        sViewsWithIds.put(R.id.view_0488, 12);
        sViewsWithIds.put(R.id.view_05ec, 13);
        sViewsWithIds.put(R.id.view_0470, 14);
        sViewsWithIds.put(R.id.view_047c, 15);
        sViewsWithIds.put(R.id.view_0472, 16);
        sViewsWithIds.put(R.id.view_0477, 17);
        sViewsWithIds.put(R.id.view_0471, 18);
        sViewsWithIds.put(R.id.view_04b2, 19);
        sViewsWithIds.put(R.id.view_0479, 20);
        sViewsWithIds.put(R.id.view_0396, 21);
        sViewsWithIds.put(R.id.view_04ee, 22);
        sViewsWithIds.put(R.id.view_05ea, 23);
        sViewsWithIds.put(R.id.view_0391, 24);
        sViewsWithIds.put(R.id.view_063d, 25);
        sViewsWithIds.put(R.id.view_0478, 26);
        sViewsWithIds.put(R.id.view_0397, 27);
        sViewsWithIds.put(R.id.view_04ef, 28);
        sViewsWithIds.put(R.id.view_064c, 29);
        sViewsWithIds.put(R.id.view_04e9, 30);
    }
    public final RelativeLayout rootLayout;

    public MainPageBinding(DataBindingComponent bindingComponent, View root) {
        // 31 slots: the root at slot 0 plus the thirty views passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }
    private MainPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor; the slots are deliberately not in
        // ascending order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[14]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[26]
            , (android.widget.RadioGroup) bindings[20]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[10]
            , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[30]
            , (com.obrodex.tuzhuanzhuan.ui.view.TouchableSeekBar) bindings[22]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Clears the tags on the root and on the nine views that executeBindings updates.
        this.rbBmp.setTag(null);
        this.tvStart.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rbPng.setTag(null);
        this.rbJpg.setTag(null);
        this.rbJpeg.setTag(null);
        this.tvFormat.setTag(null);
        this.ivBack.setTag(null);
        this.rbTif.setTag(null);
        this.tvTitle.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, which is in both masks tested in executeBindings,
                // so a full pass reapplies both the listener and the title.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClick(android.view.View.OnClickListener Click) {
        // The field is written before the bit is set, so a pass triggered by that bit always reads
        // the new listener.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
    @Override
    public void setTitle(String Text) {
        // Same pattern as setClick, with bit 0x2 for the title.
        this.mTitle = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter called during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener Click = mClick;
        String Text = mTitle;
        // Mask 0x5 is click or invalidate-all; for example, after only setTitle the flags are 0x2,
        // 0x2 & 0x5 is 0, and the listeners are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            super.rbBmp.setOnClickListener(Click);
            super.tvStart.setOnClickListener(Click);
            this.rbPng.setOnClickListener(Click);
            this.rbJpg.setOnClickListener(Click);
            this.rbJpeg.setOnClickListener(Click);
            this.tvFormat.setOnClickListener(Click);
            this.ivBack.setOnClickListener(Click);
            super.rbTif.setOnClickListener(Click);
        }
        // Mask 0x6 is text or invalidate-all; with flags 0x2, 0x2 & 0x6 is 2, so the title is
        // rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, Text);
        }
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): text
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables can only be set through setClick and setTitle; this generic path accepts no
        // id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
