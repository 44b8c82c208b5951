/*
 * Binds the ID photo preview layout onto the fields PhotoItemBinding declares and pushes a title
 * and one click listener into them. Each setter stores its value and calls invalidateAll, which
 * marks the binding dirty and asks for a rebind; executeBindings then copies the stored title into
 * titleText and gives the same listener to the back button of shapeView, to imageView and to
 * tvTitle. Several setter calls made before the rebind runs are applied together in one pass.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/** Binding for layout/fragment_id_photo_preview.xml, in the shape the data binding compiler generates. */
public class FragmentIdPhotoPreviewBinding extends PhotoItemBinding {
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, so the ids
     * use 1 to 8 and the array needs 9 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.top_right_view, 3);
        sViewsWithIds.put(R.id.image_view, 4);
        sViewsWithIds.put(R.id.img_pay, 5);
        sViewsWithIds.put(R.id.img_overtime_audit, 6);
        sViewsWithIds.put(R.id.top_layout, 7);
        sViewsWithIds.put(R.id.title_text, 8);
    }
    private final LinearLayout mboundView0;
    private final android.widget.TextView titleText;
    private long mDirtyFlags = -1L;

    public FragmentIdPhotoPreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentIdPhotoPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the title layout, is wrapped in a new ContainerLayout built from the same
        // binding component instead of being passed as a plain view.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (RoundRectView) bindings[3],
                (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6],
                (RelativeLayout) bindings[7], new ContainerLayout(bindingComponent, (View) bindings[1]));
        this.mboundView0 = (LinearLayout) bindings[0];
        this.titleText = (android.widget.TextView) bindings[8];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // Nothing reaches the views here; the listener is applied only when the requested rebind
        // runs, and a null listener then removes taps from all three views.
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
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
        // A null title is shown as empty text.
        titleText.setText(title);
        shapeView.backButton.setOnClickListener(clickListener);
        imageView.setOnClickListener(clickListener);
        tvTitle.setOnClickListener(clickListener);
    }
}
