/*
 * Binds fragment_ticket_540 directly on ViewDataBinding and exposes its eleven mapped views as
 * public fields. setClickListener stores the listener and puts it on six views immediately, not
 * through a rebind. The container, pager, OCR toggle, watermark hint and animation view get none.
 * With no variables or observables, executeBindings only clears the dirty flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.obrodex.tuzhuanzhuan.ui.view.OcrToggleButton;

/** Binding for layout/fragment_ticket_540.xml, in the shape the data binding compiler generates. */
public class FragmentTicket540Binding extends ViewDataBinding {
    /**
     * Eleven ids in slots 1 to 11; the FrameLayout root is slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.rename_view, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.ocr_toggle_view, 5);
        sViewsWithIds.put(R.id.watermark_hint, 6);
        sViewsWithIds.put(R.id.edit_button, 7);
        sViewsWithIds.put(R.id.watermark_button, 8);
        sViewsWithIds.put(R.id.export_button, 9);
        sViewsWithIds.put(R.id.save_button, 10);
        sViewsWithIds.put(R.id.lottie_view, 11);
    }
    private final FrameLayout mboundView0;
    public final View backButton;
    public final TextView renameView;
    public final FrameLayout container;
    public final ViewPager2 viewPager;
    public final OcrToggleButton ocrToggleView;
    public final TextView watermarkHint;
    public final View editButton;
    public final View watermarkButton;
    public final View exportButton;
    public final View saveButton;
    public final LottieAnimationView lottieView;
    /**
     * Null until setClickListener is called; it is only read back by getClickListener.
     */
    private View.OnClickListener mClickListener;
    private long mDirtyFlags = -1L;

    public FragmentTicket540Binding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root plus eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentTicket540Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 registers no observable fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        // Each slot is cast to its field's type, so a layout view of another type fails here with
        // ClassCastException.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backButton = (View) bindings[1];
        this.renameView = (TextView) bindings[2];
        this.container = (FrameLayout) bindings[3];
        this.viewPager = (ViewPager2) bindings[4];
        this.ocrToggleView = (OcrToggleButton) bindings[5];
        this.watermarkHint = (TextView) bindings[6];
        this.editButton = (View) bindings[7];
        this.watermarkButton = (View) bindings[8];
        this.exportButton = (View) bindings[9];
        this.saveButton = (View) bindings[10];
        this.lottieView = (LottieAnimationView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public View.OnClickListener getClickListener() {
        // Returns the last value passed to setClickListener, including null.
        return mClickListener;
    }

    /** The back, rename, edit, watermark, export and save views report their clicks to listener. */
    public void setClickListener(View.OnClickListener listener) {
        // Passing null stores null and removes the listeners from all six views.
        mClickListener = listener;
        backButton.setOnClickListener(listener);
        renameView.setOnClickListener(listener);
        editButton.setOnClickListener(listener);
        watermarkButton.setOnClickListener(listener);
        exportButton.setOnClickListener(listener);
        saveButton.setOnClickListener(listener);
    }

    @Override
    public void invalidateAll() {
        // Only the dirty flag is touched; the listener set above does not depend on a rebind.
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
        // Nothing to bind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
