/*
 * Binds the text-check pager screen and wires its five buttons to the
 * RCCheckTextFragment.PageActionListener held in the superclass field mPageListener. Each rebind
 * takes the dirty flags and clears them under the lock. If something was dirty and a listener is
 * present, it attaches lambdas that forward back, previous, next, check and cancel clicks to
 * onBack, onPre, onNext, onCheck and clear. The page indicator and view pager are passed to
 * CheckTextFragmentBinding but not touched here.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCCheckTextFragment;

/** Binding for layout/fragment_check_text.xml, in the shape the data binding compiler generates. */
public class FragmentCheckTextBinding extends CheckTextFragmentBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.page_indicator, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.pre_btn, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.check_btn, 6);
        sViewsWithIds.put(R.id.next_btn, 7);
    }
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentCheckTextBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids, in the order the super call casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentCheckTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (ViewPager) bindings[3],
            (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        this.mboundView0 = (FrameLayout) bindings[0];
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset in one synchronized block, so an invalidateAll
            // arriving after the copy leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied into a local, so every lambda forwards to the listener present at this pass. A
        // listener set later reaches the buttons only after another invalidateAll.
        RCCheckTextFragment.PageActionListener listener = mPageListener;
        // A pass that runs while the listener is null still consumes the flags and leaves the
        // buttons' earlier listeners in place.
        if (dirtyFlags != 0 && listener != null) {
            backBtn.setOnClickListener(v -> listener.onBack());
            preBtn.setOnClickListener(v -> listener.onPre());
            nextBtn.setOnClickListener(v -> listener.onNext());
            checkBtn.setOnClickListener(v -> listener.onCheck());
            tvCancel.setOnClickListener(v -> listener.clear());
        }
    }
}
