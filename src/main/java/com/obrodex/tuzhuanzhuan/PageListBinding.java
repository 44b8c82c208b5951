/*
 * Concrete data binding for a page list layout with back and action buttons, a RecyclerView and a
 * text view. It tracks pending work in a dirtyFlags bit mask. Bit 1 means the click listener
 * changed and bit 2 means everything was invalidated. executeBindings takes and clears the mask
 * under the lock, then applies the shared click listener to the two buttons and the list whenever
 * either bit is set.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PageListBinding extends MultipleConvertOcrBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // This view has an id but no binding tag, so mapBindings places it at index 4, which the
        // constructor casts to RecyclerView; indices 0 to 3 are found by tag.
        sViewsWithIds.put(R.id.text_mode_selector, 4);
    }

    /**
     * Access is synchronized on this binding, because setters and the rebind pass may run on
     * different threads.
     */
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    public PageListBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view));
    }

    private PageListBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(
                component,
                view,
                0,
                (AppCompatImageButton) bindings[1],
                (Button) bindings[3],
                (RecyclerView) bindings[4],
                (TextView) bindings[2]);
        // This all-ones start value is replaced by invalidateAll at the end of the constructor,
        // which sets it to 2.
        this.dirtyFlags = -1L;
        // Clearing the tags removes the binding markers left by mapBindings, so they do not stay
        // on the views.
        this.backButton.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Storing the binding on the root view lets the data-binding library find this instance
        // from the view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] mapBindings(DataBindingComponent component, View view) {
        return ViewDataBinding.mapBindings(
                component,
                view,
                5,
                null,
                sViewsWithIds);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: after this call dirtyFlags is 2, and 2 & 3 = 2, which is nonzero, so the
            // next executeBindings sets the listeners.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
   public void setClickListener(View.OnClickListener clickHandler) {
        this.mClickListener = clickHandler;
        synchronized (this) {
            // OR keeps any bits already set; after a clean pass this gives 0 | 1 = 1, and 1 & 3 is
            // nonzero, so the listeners are set again.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared as one locked step, so a change that arrives during
        // binding sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final View.OnClickListener clickHandler = this.mClickListener;
        // Mask 3 covers both bits, so either a new listener or a full invalidation reapplies the
        // listener, including a null one.
        if ((dirtyFlags & 3L) != 0) {
            this.backButton.setOnClickListener(clickHandler);
            this.actionButton.setOnClickListener(clickHandler);
            this.recyclerView.setOnClickListener(clickHandler);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the listener can be set only through setClickListener.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are bound, so field changes never schedule a
        // rebind.
        return false;
    }
}
