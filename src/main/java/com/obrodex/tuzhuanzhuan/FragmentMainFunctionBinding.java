/*
 * Binds the camera screen onto the long list of view fields ActivityWatermarkBinding declares,
 * handing each of the 29 id-mapped views to its position in the super constructor and null in the
 * remaining positions. There are no variables or expressions, so a rebind only clears the dirty
 * flag. Clicks are the one thing wired here: setClickListener attaches the listener straight away
 * to six buttons without a rebind, and the other id-mapped views get no listener from it.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.obrodex.frame.views.ColorButton;
import com.obrodex.tuzhuanzhuan.ui.view.HorizontalPickerView;
import com.obrodex.tuzhuanzhuan.ui.view.SpringSwitchButton;

/**
 * Binding for layout/fragment_main_function.xml (the camera screen), in the shape the data binding compiler
 * generates. Views of ActivityWatermarkBinding that the layout does not hold stay null.
 */
public class FragmentMainFunctionBinding extends ActivityWatermarkBinding {
    /**
     * Slot numbers run 1 to 29 in the order the super constructor takes them; slot 0 is the root,
     * so the array has 30 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.btn_album, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.btn_camera, 3);
        sViewsWithIds.put(R.id.btn_camera_back, 4);
        sViewsWithIds.put(R.id.btn_camera_back_documents, 5);
        sViewsWithIds.put(R.id.btn_light, 6);
        sViewsWithIds.put(R.id.btn_next, 7);
        sViewsWithIds.put(R.id.camera_light_pop_choose, 8);
        sViewsWithIds.put(R.id.pages_container, 9);
        sViewsWithIds.put(R.id.btn_start, 10);
        sViewsWithIds.put(R.id.btn_switch, 11);
        sViewsWithIds.put(R.id.camera_container, 12);
        sViewsWithIds.put(R.id.image_cover, 13);
        sViewsWithIds.put(R.id.image_view4, 14);
        sViewsWithIds.put(R.id.image_view5, 15);
        sViewsWithIds.put(R.id.image_view6, 16);
        sViewsWithIds.put(R.id.image_view7, 17);
        sViewsWithIds.put(R.id.image_view8, 18);
        sViewsWithIds.put(R.id.image_view9, 19);
        sViewsWithIds.put(R.id.image_view10, 20);
        sViewsWithIds.put(R.id.image_view11, 21);
        sViewsWithIds.put(R.id.frameLayout, 22);
        sViewsWithIds.put(R.id.rg_mode, 23);
        sViewsWithIds.put(R.id.text_view1, 24);
        sViewsWithIds.put(R.id.text_view2, 25);
        sViewsWithIds.put(R.id.text_view3, 26);
        sViewsWithIds.put(R.id.text_view4, 27);
        sViewsWithIds.put(R.id.text_view5, 28);
        sViewsWithIds.put(R.id.horizontal_picker_view, 29);
    }
    private long mDirtyFlags = -1L;

    public FragmentMainFunctionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    private FragmentMainFunctionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional: each null stands for an ActivityWatermarkBinding field this
        // binding does not supply, for example the two after bindings[8] and the four after
        // bindings[12]. Adding a view needs a new id entry, a larger count in mapBindings and its
        // cast placed at the matching position here.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageButton) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (AppCompatImageView) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8], null, null, (ConstraintLayout) bindings[9], (ColorButton) bindings[10], (SpringSwitchButton) bindings[11], (FrameLayout) bindings[12], null, null, null, null, (ShapeableImageView) bindings[13], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[18], (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[20], (AppCompatImageView) bindings[21], null, null, (FrameLayout) bindings[22], null, null, (RadioGroup) bindings[23], null, (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[28], (HorizontalPickerView) bindings[29]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** the buttons of the screen report their taps to clickListener */
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // Nothing is deferred to executeBindings, so the listener is live as soon as this returns,
        // and a null listener removes taps from all six. Each of the six fields must hold a view,
        // because the loop calls a method on every one of them.
        for (View view : new View[]{btnBack, btnCamera, btnAlbum, btnNext, btnCameraBack, btnCameraBackDocuments}) {
            view.setOnClickListener(clickListener);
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
