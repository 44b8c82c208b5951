/*
 * Binds the image conversion result layout onto the views ResultPageBinding2 holds. setResultTitle
 * stores the title and requests a rebind; executeBindings then writes it into the title bar and
 * wires the back and continue buttons. The click target is read from the lifecycle owner at rebind
 * time, so an owner set after the last rebind only takes effect on the next one, for instance
 * after another setResultTitle.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.obrodex.tuzhuanzhuan.ui.view.BackTitleBar;

/**
 * Binding for layout/fragment_image_convert_result.xml, in the shape the data binding compiler generates: the
 * result title goes to the title bar; back and continue go to the owning page's onViewClick.
 */
public class FragmentImageConvertResultBinding extends ResultPageBinding2 {
    /**
     * Slot 0 is the root and the ids take slots 1 to 4, hence the 5 entries passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.result_subtitle, 2);
        sViewsWithIds.put(R.id.album_path, 3);
        sViewsWithIds.put(R.id.continue_button, 4);
    }

    private long mDirtyFlags = -1L;

    public FragmentImageConvertResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentImageConvertResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BackTitleBar) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // The root itself is not kept in a field; it is only cleared of its layout tag above and
        // registered here.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setResultTitle(String resultTitle) {
        this.mResultTitle = resultTitle;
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
        titleBar.titleView.setText(mResultTitle);
        LifecycleOwner owner = getLifecycleOwner();
        // Only an owner that is itself a BaseBindingFragment gets its onViewClick called with the
        // tapped view; any other owner, or none, yields a null listener, which clears taps from
        // both buttons.
        View.OnClickListener click = owner instanceof BaseBindingFragment
                ? v -> ((BaseBindingFragment<?>) owner).onViewClick(v) : null;
        titleBar.backView.setOnClickListener(click);
        continueButton.setOnClickListener(click);
    }
}
