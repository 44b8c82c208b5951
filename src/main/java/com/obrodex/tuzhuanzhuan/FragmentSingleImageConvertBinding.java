/*
 * Binds fragment_single_image_convert by reusing the LoginBinding base type. It hands that type's
 * constructor the mapped views in its own slot order, with null for the slots this layout does not
 * fill, and wraps title_layout in a new ContainerLayout. The phone text and the click listener are
 * stored by their setters, which call invalidateAll. The next executeBindings then writes the text
 * into tv_title and puts the listener on five views. Values set between rebinds are applied
 * together on that pass, not one at a time.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/** Binding for layout/fragment_single_image_convert.xml, in the shape the data binding compiler generates. */
public class FragmentSingleImageConvertBinding extends LoginBinding {
    /**
     * Maps ids to array slots 1 to 14; slot 0 is the FrameLayout root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_image, 3);
        sViewsWithIds.put(R.id.iv_add, 4);
        sViewsWithIds.put(R.id.iv_delete, 5);
        sViewsWithIds.put(R.id.tv_size, 6);
        sViewsWithIds.put(R.id.rl_compress, 7);
        sViewsWithIds.put(R.id.et_size, 8);
        sViewsWithIds.put(R.id.rl_format, 9);
        sViewsWithIds.put(R.id.tv_format, 10);
        sViewsWithIds.put(R.id.rl_resize, 11);
        sViewsWithIds.put(R.id.et_width, 12);
        sViewsWithIds.put(R.id.et_height, 13);
        sViewsWithIds.put(R.id.tv_start, 14);
    }

    private final FrameLayout mboundView0;
    private final TextView mboundView2;
    private long mDirtyFlags = -1L;

    public FragmentSingleImageConvertBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots: the root plus fourteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FragmentSingleImageConvertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions here follow LoginBinding's parameter order, not the layout's id order. For
        // example, tv_start (slot 14) is the first view argument and et_size (slot 8) is the
        // third; moving an argument changes which base field receives which view.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[14], null, (AppCompatEditText) bindings[8], null,
                null, null, null, null, null, null, null,
                new ContainerLayout(bindingComponent, (View) bindings[1]), (AppCompatTextView) bindings[10], null, null,
                (RelativeLayout) bindings[7], (RelativeLayout) bindings[9], (RelativeLayout) bindings[11],
                (AppCompatEditText) bindings[12], (AppCompatEditText) bindings[13], (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tv_title is kept as a separate field because executeBindings writes the phone text into
        // it.
        this.mboundView2 = (TextView) bindings[2];
        setRootTag(root);
        // The first pass runs with mPhone and mClickListener still unset, so tv_title shows empty
        // text and the five views get a null listener.
        invalidateAll();
    }

    @Override
    public void setPhone(String phone) {
        this.mPhone = phone;
        // Storing the value and then invalidating lets executeBindings apply it on the next frame
        // rather than at once.
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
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
        // TextView shows a null string as empty, so clearing mPhone blanks the title.
        mboundView2.setText(mPhone);
        // A null mClickListener removes the listener from all five views; a non-null one replaces
        // whatever they had before.
        for (View v : new View[]{sendCodeButton.backButton, loginButton, ivDelete, titleText, ivAdd}) {
            v.setOnClickListener(mClickListener);
        }
    }
}
