/*
 * Binds the search-spec layout and turns a fragment into its click listener. setClickHandler
 * stores the fragment and marks the binding dirty. The rebind that follows wraps the fragment's
 * onViewClick as a listener and sets it on the back, clear and custom buttons.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/fragment_search_spec.xml, in the shape the data binding compiler generates. */
public class FragmentSearchSpecBinding extends SearchBinding {
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentSearchSpecBinding(DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so mapBindings fills slots 1 to 6 only from views tagged for
        // binding in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private FragmentSearchSpecBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (EditText) bindings[2], (View) bindings[3],
                (View) bindings[4], (RecyclerView) bindings[5], (View) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that let mapBindings find slots 1 to 6. Every slot must hold a
        // view, because a null one throws here.
        for (int i = 1; i < 7; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickHandler(BaseBindingFragment<?> clickHandler) {
        // Stored before invalidateAll, so the requested rebind wires the new handler.
        this.clickHandler = clickHandler;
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
        // Read once into a local, so the null check and the method reference use the same handler.
        BaseBindingFragment<?> handler = clickHandler;
        // A null handler yields a null listener, which clears the three buttons' listeners.
        // Otherwise each rebind makes a new listener bound to the handler present at that moment.
        View.OnClickListener listener = handler == null ? null : handler::onViewClick;
        backButton.setOnClickListener(listener);
        clearButton.setOnClickListener(listener);
        customButton.setOnClickListener(listener);
    }
}
