/*
 * Binds a layout of ten buttons under a LinearLayout root and gives all ten one shared click
 * listener. The constructor maps the views once, clears their tags, registers itself on the root
 * view and marks everything dirty. setClickListener stores the listener and sets a dirty flag.
 * executeBindings later reads and clears the flags under the object lock and puts the listener on
 * each button. The dirtyFlags bitmask is the shared state: value 1 means the listener changed and
 * value 2 means a full rebind was requested.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class ActionButtonsBinding extends ButtonBarBinding {

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    public ActionButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns an array of 11 slots: slot 0 is the root layout
        // and slots 1 to 10 are the buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    // Receives the views found once by mapBindings, indexed by binding position
    private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Buttons go to the superclass in its parameter order, not slot order (slot 4 before 3,
        // slot 10 before 7), so reordering these casts changes which field holds which button.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (Button) bindings[4]
                , (Button) bindings[5]
                , (Button) bindings[3]
                , (Button) bindings[10]
                , (Button) bindings[7]
                , (Button) bindings[8]
                , (Button) bindings[6]
                , (Button) bindings[9]);
        // The tags mapBindings used to find these views are cleared once the views are captured.
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.buttonThree.setTag(null);
        this.buttonFour.setTag(null);
        this.buttonFive.setTag(null);
        this.buttonSix.setTag(null);
        this.buttonSeven.setTag(null);
        this.buttonEight.setTag(null);
        this.buttonNine.setTag(null);
        this.buttonTen.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing this instance under the dataBinding tag lets the data binding library find it
        // from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Forces the first executeBindings to apply the listener even if setClickListener is never
        // called; in that case the listener is null.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in; value 2 falls inside the mask 3 tested
            // by executeBindings, so a full rebind sets all ten listeners.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Observers of property id 1 are told first, and then the rebind is scheduled.
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing in one locked step means a racing setClickListener either lands
            // in this pass or marks the flags again for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.clickListener;
        // Mask 3 covers both the listener bit (1) and the full-rebind bit (2). For example, flags
        // of 1 after setClickListener give 1 & 3 = 1, so the listeners are set; flags of 0 skip
        // the work.
        if ((dirtyFlags & 3L) != 0L) {
            this.buttonOne.setOnClickListener(clickListener);
            this.buttonTwo.setOnClickListener(clickListener);
            this.buttonThree.setOnClickListener(clickListener);
            this.buttonFour.setOnClickListener(clickListener);
            this.buttonFive.setOnClickListener(clickListener);
            this.buttonSix.setOnClickListener(clickListener);
            this.buttonSeven.setOnClickListener(clickListener);
            this.buttonEight.setOnClickListener(clickListener);
            this.buttonNine.setOnClickListener(clickListener);
            this.buttonTen.setOnClickListener(clickListener);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every call reports the id as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
