/*
 * Wires the home screen's views to one MainFragment.MenuClickListener. mapBindings locates the
 * eleven views once, and setCallback stores the listener, marks it dirty and requests a rebind.
 * The later executeBindings pass then installs one click lambda per view. Dirty state is a single
 * flag word guarded by the instance lock, so setters and the binding pass may run on different
 * threads.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.obrodex.tuzhuanzhuan.ui.fragment.home.MainFragment;

/** Binding for layout/fragment_home.xml, in the shape the data binding compiler generates. */
public class HomeFragmentBindingImpl extends HomeFragmentBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root ConstraintLayout,
     * which needs no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_camera, 1);
        sViewsWithIds.put(R.id.btn_home, 2);
        sViewsWithIds.put(R.id.btn_file, 3);
        sViewsWithIds.put(R.id.btn_tools, 4);
        sViewsWithIds.put(R.id.btn_mine, 5);
        sViewsWithIds.put(R.id.iv_rp_close, 6);
        sViewsWithIds.put(R.id.second_image, 7);
        sViewsWithIds.put(R.id.line2, 8);
        sViewsWithIds.put(R.id.ll_rp, 9);
        sViewsWithIds.put(R.id.main_pager, 10);
    }

    /**
     * Bit 0x1 marks a new callback and 0x2 a full invalidation. Starting at -1 sets every bit, so
     * hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the slot count: the root plus the ten ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[1], (LinearLayout) bindings[2],
                (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5],
                (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7], (View) bindings[8],
                (LinearLayout) bindings[9], (ConstraintLayout) bindings[0], (ViewPager) bindings[10]);
        this.root.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings pass that sets the listeners even when no callback has
        // been given yet, in which case they are cleared.
        invalidateAll();
    }

    @Override
    public void setCallback(MainFragment.MenuClickListener listener) {
        this.callback = listener;
        synchronized (this) {
            // OR keeps a pending 0x2 invalidation rather than replacing it.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; 0x2 alone is enough because executeBindings tests both
            // bits together.
            mDirtyFlags = 0x2L;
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
        // Always reports that no variable was taken, so generic setVariable callers cannot set the
        // callback through here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** the layout's click expressions: each view calls its callback method (the field, also when set directly) */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a setter that runs after this point marks
            // the flags again and schedules another pass.
            mDirtyFlags = 0;
        }
        // Read once into a final local so every lambda captures the same listener, even if the
        // field changes during the pass.
        final MainFragment.MenuClickListener cb = callback;
        // Either bit reinstalls all seven listeners; with a null callback each view's listener is
        // set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            btnCamera.setOnClickListener(cb == null ? null : v -> cb.onCameraClick());
            btnHome.setOnClickListener(cb == null ? null : v -> cb.onHomeClick());
            btnFile.setOnClickListener(cb == null ? null : v -> cb.onFileClick());
            btnTools.setOnClickListener(cb == null ? null : v -> cb.onToolsClick());
            btnMine.setOnClickListener(cb == null ? null : v -> cb.onMineClick());
            ivRpClose.setOnClickListener(cb == null ? null : v -> cb.onRedPacketClosed());
            secondImage.setOnClickListener(cb == null ? null : v -> cb.onVipEntranceClick());
        }
    }
}
