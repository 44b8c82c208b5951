/*
 * Holds typed references to the views of a layout and applies one shared click listener. Of the 26
 * binding slots, 25 go to TbsFragmentBinding and slot 0, the root LinearLayout, is kept here.
 * setClickListener sets bit 0x1 and invalidateAll writes 0x2. executeBindings then takes and
 * clears the bits under the object lock before it touches any view. The constructor calls
 * invalidateAll last, so the listener is first applied in the pass that this call schedules.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.ui.view.ChildViewPager;
import com.obrodex.tuzhuanzhuan.ui.view.CustomAudioPlayer;
import com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton;
import com.obrodex.tuzhuanzhuan.ui.view.CustomVideoPlayer;
import com.obrodex.tuzhuanzhuan.ui.view.SuperFileView2;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Binds the inflated layout to typed fields and routes one click listener to ten views (back, home and the record name among them).
 */
public class MultiViewLayoutBinding extends TbsFragmentBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true and the first pass binds
     * everything.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        // Maps view ids to slots 8 to 25. Slots 0 to 7 are not in this map, and slot 0 becomes
        // rootLayout.
        viewIdMap.put(R.id.alpha_host, 8);
        viewIdMap.put(R.id.view_06aa, 9);
        viewIdMap.put(R.id.view_05b2, 10);
        viewIdMap.put(R.id.view_01de, 11);
        viewIdMap.put(R.id.view_057d, 12);
        viewIdMap.put(R.id.view_04d6, 13);
        viewIdMap.put(R.id.view_01a1, 14);
        viewIdMap.put(R.id.view_06e8, 15);
        viewIdMap.put(R.id.view_0311, 16);
        viewIdMap.put(R.id.view_062d, 17);
        viewIdMap.put(R.id.view_066f, 18);
        viewIdMap.put(R.id.view_01e0, 19);
        viewIdMap.put(R.id.view_042a, 20);
        viewIdMap.put(R.id.view_06ff, 21);
        viewIdMap.put(R.id.view_0433, 22);
        viewIdMap.put(R.id.view_063e, 23);
        viewIdMap.put(R.id.view_0061, 24);
        viewIdMap.put(R.id.view_06cd, 25);
    }


    public MultiViewLayoutBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // mapBindings fills a 26-slot array. The local field count is 0 because there are no
        // observed fields, which matches onFieldChange always returning false.
        this(bindingComponent, root, 0,
                ViewDataBinding.mapBindings(bindingComponent, root, 26, null, viewIdMap));
    }

    private MultiViewLayoutBinding(DataBindingComponent bindingComponent, View root,
                                   int localFieldCount,
                                   Object[] bindings) {
        // The superclass takes 25 views in its own parameter order. Each slot index here must
        // match the view expected at that position, not the order of viewIdMap.
        super(bindingComponent, root, localFieldCount,
                (CustomAudioPlayer) bindings[24],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[7],
                (ConstraintLayout) bindings[8],
                (AppCompatEditText) bindings[14],
                (FrameLayout) bindings[11],
                (FrameLayout) bindings[19],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[16],
                (RoundRectView) bindings[20],
                (RoundRectView) bindings[22],
                (RoundRectView) bindings[13],
                (SuperFileView2) bindings[12],
                (CustomToggleButton) bindings[10],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[3],
                (TextView) bindings[23],
                (AppCompatTextView) bindings[18],
                (TextView) bindings[9],
                (CustomVideoPlayer) bindings[25],
                (LinearLayout) bindings[15],
                (ChildViewPager) bindings[21]);

        // Clears the tags on eight views, rootLayout included. That count matches the eight slots,
        // 0 to 7, that viewIdMap does not cover.
        this.audioPlayer.setTag(null);
        this.topLayout.setTag(null);
        this.btnTranslate.setTag(null);
        this.btnCopy.setTag(null);
        this.sideLayout.setTag(null);
        this.btnEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout.setTag(null);
        // Stores this binding on the root view under the data binding key, so it can be fetched
        // back from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called after every field is assigned, because the pass it schedules reads those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1. Bit 0x2 alone still reapplies
            // the listener.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // The field is set before the dirty bit. A pass that later takes the bit under the same
        // lock also sees this listener.
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any bit is left, including the initial -1 before the first pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing in one locked step means a concurrent setClickListener either
            // lands in this pass or sets its bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the bits are cleared, so the listener from the most recent setClickListener
        // is the one applied.
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Either bit reapplies the listener; a null listener is also set on all ten views.
        if ((dirtyFlags & 0x3L) != 0) {


            this.audioPlayer.setOnClickListener(clickListener);
            this.topLayout.setOnClickListener(clickListener);
            this.btnTranslate.setOnClickListener(clickListener);
            this.btnCopy.setOnClickListener(clickListener);
            this.sideLayout.setOnClickListener(clickListener);
            this.btnEdit.setOnClickListener(clickListener);
            this.footerLayout.setOnClickListener(clickListener);
            this.slot1.setOnClickListener(clickListener);
            this.slot2.setOnClickListener(clickListener);
            this.recordName.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id; the listener can only be set through setClickListener.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change requests a rebind.
        return false;
    }
}
