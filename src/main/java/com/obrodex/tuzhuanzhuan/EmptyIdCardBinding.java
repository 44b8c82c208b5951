/*
 * Binds a layout with no variables and no named views, so each ViewDataBinding hook does nothing,
 * reports nothing pending and accepts no variable.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/empty_id_card.xml (IdCardHost with no card), in the shape the data binding compiler generates. */
public class EmptyIdCardBinding extends ViewDataBinding {

    public EmptyIdCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ((View) mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
    }
}
