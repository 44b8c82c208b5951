/*
 * Binds the PDF image preview page. mapBindings fills twelve slots; slots 1 to 11 go in index
 * order to the RCPdfPreviewBinding constructor, and this class keeps slot 0, the LinearLayout
 * root. setClickListener sets the click listener straight onto eight views, while the rebind only
 * clears the dirty flag, as no variables or observed fields exist.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_pdf_image_preview.xml, in the shape the data binding compiler generates. */
public class FragmentPdfImagePreviewBinding extends RCPdfPreviewBinding {
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;

    static {
        SparseIntArray views = new SparseIntArray();
        sViewsWithIds = views;
        views.put(R.id.back_button, 1);
        views.put(R.id.compress_button, 2);
        views.put(R.id.mask_status_icon, 3);
        views.put(R.id.mask_status_text, 4);
        views.put(R.id.record_name_text, 5);
        views.put(R.id.recycler_view, 6);
        views.put(R.id.rename_button, 7);
        views.put(R.id.setting_button, 8);
        views.put(R.id.share_button, 9);
        views.put(R.id.sign_button, 10);
        views.put(R.id.water_mark_button, 11);
    }
    private long mDirtyFlags = -1L;

    public FragmentPdfImagePreviewBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: index 0 for the root plus the eleven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentPdfImagePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slot order 1 to 11, as in the table; the superclass parameter order
        // decides which field each fills, so reordering moves views between fields or fails a
        // cast.
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (ImageView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (RecyclerView) bindings[6], (View) bindings[7],
                (View) bindings[8], (View) bindings[9], (View) bindings[10], (View) bindings[11]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public void setClickListener(View.OnClickListener listener) {
        // Stored in the inherited field and also set at once on the views; the mask status icon
        // and text and the recycler view get none. A null listener removes clicks from all eight.
        this.mClickListener = listener;
        for (View view : new View[] {backButton, compressButton, recordNameText, renameButton, settingButton,
                shareButton, signButton, waterMarkButton}) {
            view.setOnClickListener(listener);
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
            // Only the flag is cleared, so listeners from setClickListener survive rebinds.
            mDirtyFlags = 0;
        }
    }
}
