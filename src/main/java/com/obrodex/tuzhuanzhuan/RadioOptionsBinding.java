/*
 * Data binding class for a layout with three radio buttons in a radio group, a title, a container
 * layout and a cancel view. Its only bound value is a click listener, which is set on all three
 * radios. Setters and invalidateAll mark bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and applies the listener when any bit is set.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class RadioOptionsBinding extends RadioGroupBinding {

    public final RelativeLayout rootLayout;

    /**
     * Bit 0x1 marks a listener change and 0x2 a full invalidation; -1 sets every bit until the
     * constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;
    static{
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to binding slots 4 to 7; slots 0 to 3 are found through their binding
        // tags.
        sViewsWithIds.put(R.id.checkRLayout,4);
        sViewsWithIds.put(R.id.checkRGroup,5);
        sViewsWithIds.put(R.id.checkTitle,6);
        sViewsWithIds.put(R.id.btn_cancel,7);
    }
    public RadioOptionsBinding(DataBindingComponent dataBindingComponent, View v){
        // Fills an 8-slot array from the view tree; the private constructor casts each slot to its
        // view type.
        this(dataBindingComponent, v, ViewDataBinding.mapBindings(dataBindingComponent, v, 8, null, sViewsWithIds));
    }
    private RadioOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, 0
         ,(TextView) bindings[6]
         ,(RadioButton) bindings[1]
         ,(RadioButton) bindings[2]
         ,(RadioButton) bindings[3]
         ,(RadioGroup) bindings[5]
         ,(RelativeLayout) bindings[4]
         ,(View) bindings[7]);
         rootLayout = (RelativeLayout) bindings[0];
         // The tags are cleared once the views are found, and the root is then tagged with this
         // binding so the binding can be found from the view.
         rootLayout.setTag(null);
         this.firstRadio.setTag(null);
         this.secondRadio.setTag(null);
         this.thirdRadio.setTag(null);
         root.setTag(androidx.databinding.library.R.id.dataBinding, this);
         invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR, so earlier bits are replaced; either bit is enough for
            // executeBindings.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        // Notifies observers of property id 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are read and cleared in one locked step, so a change made during binding stays
            // pending for the next pass.
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // The mask 0x3 covers both bits. After only setClickListener the flags are 0x1, and 0x1 &
        // 0x3 is nonzero, so the listener, even a null one, is set on all three radios.
        if ((dirtyFlags & 0x3) != 0) {
            this.firstRadio.setOnClickListener(clickListener);
            this.secondRadio.setOnClickListener(clickListener);
            this.thirdRadio.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id; the listener can be set only through setClickListener.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
