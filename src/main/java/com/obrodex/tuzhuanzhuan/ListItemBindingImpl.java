/*
 * Connects the agreement dialog's view model to its layout: the agree text view's click calls
 * onConfirm on whichever model was set last. A set model or a full invalidation sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later clears the bits and installs the click
 * listener. The constructor finds the views through mapBindings, passes four of them to the
 * ListItemBinding base, and keeps the bound text view for itself.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/** Binding for layout/dialog_privacy_agreement.xml, in the shape the data binding compiler generates: the agree button calls viewModel.onConfirm(). */
public class ListItemBindingImpl extends ListItemBinding {
    /**
     * Maps view ids to slots of the bindings array: round_view to 2, title_view to 3, two_tv to 4.
     * Slots 0 and 1 hold the root container and the bound text view, as the constructor's casts
     * show.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.round_view, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.two_tv, 4);
    }

    private final TextView mboundView1;
    /**
     * Starting with every bit set means a binding is pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundRectView) bindings[2], (TextView) bindings[3],
                (RelativeLayout) bindings[0], (TextView) bindings[4]);
        this.container.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full rebind; the assignment drops any other bits, and any
            // nonzero value keeps hasPendingBindings true.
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
    public void setViewModel(AgreementViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is not checked, so any AgreementViewModel is accepted, whatever id it
        // comes with.
        if (variable instanceof AgreementViewModel) {
            setViewModel((AgreementViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before mViewModel is read, so a setViewModel arriving during
            // this run sets a bit again and triggers another rebind.
            mDirtyFlags = 0;
        }
        AgreementViewModel viewModel = mViewModel;
        // The lambda captures the local viewModel, so a later model takes effect only at the next
        // executeBindings; a null model leaves the button with no listener.
        mboundView1.setOnClickListener(viewModel == null ? null : v -> viewModel.onConfirm());
    }
}
