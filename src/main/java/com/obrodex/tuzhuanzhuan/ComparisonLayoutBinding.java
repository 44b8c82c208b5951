/*
 * Data binding class for a layout whose root RelativeLayout includes layout_title and holds a
 * title text view and a ComparisonImageView. The setters store the subtitle or click listener, set
 * a dirty bit and request a rebind. executeBindings later takes and clears the bits and pushes
 * only the changed values to the text view and the included title binding. The dirty bits are
 * guarded by synchronizing on this object.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.ui.view.ComparisonImageView;

public class ComparisonLayoutBinding extends ResultPreviewBinding {

    /**
     * The root, at index 0, includes layout_title into binding slot 2, and R.id.imgview maps to
     * slot 3, so mapBindings fills a four-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgview, 3);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Bit 0x2 is set by setSubtitle, 0x4 by setClickListener and 0x8 by invalidateAll. The value
     * starts at -1, with all bits set, until the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ComparisonLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ComparisonLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[1]
            , (ComparisonImageView) bindings[3]
            , (LayoutTitleBinding) bindings[2]
            );
        // The tags are cleared once mapBindings has used them to locate the views.
        this.titleText.setTag(null);
        // link the included binding back to this one
        setContainedBinding(this.layoutTitle);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the initial values reach the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits. Bit 0x8 is in both masks that
                // executeBindings tests, so the next bind pushes every value.
                mDirtyFlags = 0x8L;
        }
        // The included title binding is invalidated as well, so its own values are rebound too.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding also counts as pending here.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            // Bit 0x2 is picked up by the 0xa mask in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock. A setter that runs after this point
            // sets its bit again and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        View.OnClickListener clickListener = this.clickListener;
        // 0xc is 0x4 or 0x8. Example: if only setSubtitle was called, the flags are 0x2, so 0x2 &
        // 0xc is 0 and the listener is skipped, while 0x2 & 0xa is 2 and the subtitle is pushed.
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleText.setOnClickListener(clickListener);
            this.layoutTitle.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.layoutTitle.setSubtitle(subtitle);
        }
        // Runs the included binding's pending bindings after it has received the new values.
        executeBindingsOn(layoutTitle);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is handled by id here, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
