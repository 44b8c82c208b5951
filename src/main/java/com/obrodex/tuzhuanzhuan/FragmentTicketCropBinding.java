/*
 * Binds fragment_ticket_crop and exposes its nine mapped views as non-null public fields. setEvent
 * stores a PresenterView and immediately wires five buttons to forward their taps to it, or clears
 * those listeners when given null. tvIndex, vpCropMore, ivCheck and tvConfirm get no listener here
 * and are left to the caller. No variable or observable goes through the rebind cycle, so
 * executeBindings only clears the dirty flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.ui.view.ChildViewPager;

/** Binding for layout/fragment_ticket_crop.xml (TicketCropFragment); its buttons call the bound event. */
public class FragmentTicketCropBinding extends ViewDataBinding {
    /**
     * Nine ids in slots 1 to 9; the LinearLayout root is slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_index, 2);
        sViewsWithIds.put(R.id.vp_crop_more, 3);
        sViewsWithIds.put(R.id.btn_rotate_left, 4);
        sViewsWithIds.put(R.id.btn_rotate_right, 5);
        sViewsWithIds.put(R.id.btn_crop_mode, 6);
        sViewsWithIds.put(R.id.iv_check, 7);
        sViewsWithIds.put(R.id.tv_confirm, 8);
        sViewsWithIds.put(R.id.btn_next, 9);
    }

    /**
     * The non-null annotation holds only if every id in the map is present in the layout; a
     * missing id leaves its slot null.
     */
    @NonNull
    public final View btnBack;
    @NonNull
    public final TextView tvIndex;
    @NonNull
    public final ChildViewPager vpCropMore;
    @NonNull
    public final View btnRotateLeft;
    @NonNull
    public final View btnRotateRight;
    @NonNull
    public final View btnCropMode;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final View btnNext;
    /**
     * Null until setEvent is called; getEvent returns whatever was last set.
     */
    @Nullable
    private PresenterView mEvent;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentTicketCropBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentTicketCropBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 registers no observable fields.
        super(bindingComponent, root, 0);
        this.btnBack = (View) bindings[1];
        this.tvIndex = (TextView) bindings[2];
        this.vpCropMore = (ChildViewPager) bindings[3];
        this.btnRotateLeft = (View) bindings[4];
        this.btnRotateRight = (View) bindings[5];
        this.btnCropMode = (View) bindings[6];
        this.ivCheck = (ImageView) bindings[7];
        this.tvConfirm = (TextView) bindings[8];
        this.btnNext = (View) bindings[9];
        // The root is cast to LinearLayout, so a different root type in the layout fails here.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public PresenterView getEvent() {
        // Returns the last value passed to setEvent, which may be null.
        return mEvent;
    }

    /** back: showLoading, next: next, crop mode: onContinue, rotate left: showError, rotate right: hideLoading */
    public void setEvent(@Nullable PresenterView event) {
        // Each lambda captures the event parameter, so a tap always reaches the event that was set
        // when that listener was installed. Calling setEvent again replaces all five listeners at
        // once.
        this.mEvent = event;
        btnBack.setOnClickListener(event == null ? null : v -> event.showLoading());
        btnNext.setOnClickListener(event == null ? null : v -> event.next());
        btnCropMode.setOnClickListener(event == null ? null : v -> event.onContinue());
        btnRotateLeft.setOnClickListener(event == null ? null : v -> event.showError());
        btnRotateRight.setOnClickListener(event == null ? null : v -> event.hideLoading());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only marks the dirty bit; the listeners set by setEvent do not depend on a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are handled here; the event goes through setEvent instead.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
