package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the title bar that screens include (its back button), made by the including binding
 * from the bar's root view.
 */
public class ContainerLayout extends ViewDataBinding {
    public final View backButton;

    public ContainerLayout(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.backButton = root.findViewById(R.id.back_button);
    }

    @Override
    public void invalidateAll() {}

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
    protected void executeBindings() {}
}
