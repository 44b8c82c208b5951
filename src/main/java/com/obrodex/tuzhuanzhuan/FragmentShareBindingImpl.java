/*
 * Builds the share sheet binding for fragment_share by mapping the inflated view tree into an
 * array and casting each slot into the base class constructor. It binds no layout variables or
 * observables, so its rebind cycle only clears its dirty flag. Click handling lives entirely in
 * the base class's setClickListener.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding for layout/fragment_share.xml, in the shape the data binding compiler generates. */
public class FragmentShareBindingImpl extends FragmentShareBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * seventeen ids take slots 1 to 17.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.txt_info_txt_share_pop, 3);
        sViewsWithIds.put(R.id.rl_pdf_txt_share_pop, 4);
        sViewsWithIds.put(R.id.btn_wechat, 5);
        sViewsWithIds.put(R.id.btn_qq, 6);
        sViewsWithIds.put(R.id.btn_more, 7);
        sViewsWithIds.put(R.id.btn_long_pic, 8);
        sViewsWithIds.put(R.id.btn_pdf, 9);
        sViewsWithIds.put(R.id.btn_word, 10);
        sViewsWithIds.put(R.id.btn_txt, 11);
        sViewsWithIds.put(R.id.img_copy_txt_share_pop, 12);
        sViewsWithIds.put(R.id.rl_pdf_preview, 13);
        sViewsWithIds.put(R.id.btn_pdf2, 14);
        sViewsWithIds.put(R.id.btn_preview, 15);
        sViewsWithIds.put(R.id.tv_confirm, 16);
        sViewsWithIds.put(R.id.btn_cancel, 17);
    }
    private final FrameLayout mboundView0;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentShareBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is the array size: the root plus the seventeen mapped ids. An id that is not in the
        // layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private FragmentShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order, so bindings[1] becomes clRoot
        // and bindings[17] becomes btnCancel; reordering either side mixes up the views.
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9], (View) bindings[10], (View) bindings[11], (View) bindings[12], (View) bindings[13], (View) bindings[14], (View) bindings[15], (TextView) bindings[16], (View) bindings[17]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's layout tag now that the tree has been mapped, then setRootTag stores
        // this binding on the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the single dirty bit and schedules executeBindings through the framework's
            // rebind mechanism.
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
        // The layout declares no variables that this class handles, so every generic set is
        // reported as not consumed.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the same lock that invalidateAll uses keeps
            // hasPendingBindings consistent across threads; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
