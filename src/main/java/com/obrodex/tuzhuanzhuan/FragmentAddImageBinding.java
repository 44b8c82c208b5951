/*
 * Binds the add-image screen's root FrameLayout and six id-tagged child views, and hands the six
 * children to the ToolbarBinding superclass in slot order 1 to 6. Click handling goes straight
 * onto three of those views through setClickListener, with no rebind. The dirty-flag pass only
 * clears the flag, because the layout declares no variables or observed fields.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_add_image.xml, in the shape the data binding compiler generates. */
public class FragmentAddImageBinding extends ToolbarBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the casts in the private constructor must follow these slot numbers exactly.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.btn_album, 1);
        sViewsWithIds.put(R.id.image_button, 2);
        sViewsWithIds.put(R.id.btn_next, 3);
        sViewsWithIds.put(R.id.cameraContainer, 4);
        sViewsWithIds.put(R.id.image_cover, 5);
        sViewsWithIds.put(R.id.title_text, 6);
    }
    /**
     * Starts with every bit set, so a new binding reports pending work. invalidateAll narrows it
     * to bit 0, and executeBindings resets it to zero.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddImageBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 7 slots: the root at index 0 plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentAddImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (AppCompatImageButton) bindings[2], (ConstraintLayout) bindings[3],
                (FrameLayout) bindings[4], (com.google.android.material.imageview.ShapeableImageView) bindings[5], (TextView) bindings[6]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        // Only these three superclass views receive the listener, and they get it at once rather
        // than on a rebind. A second call replaces the listener on all three.
        button.setOnClickListener(onClickListener);
        imageButton.setOnClickListener(onClickListener);
        container.setOnClickListener(onClickListener);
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
