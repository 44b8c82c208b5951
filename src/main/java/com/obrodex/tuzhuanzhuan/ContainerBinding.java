package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding for a layout whose root view is a LinearLayout.
 */
public class ContainerBinding extends ContainerBinding2
{
    public static final SparseIntArray idToIndex;
    static
    {
        // The view with id player goes to index 1 of the views array; index 0 is the root.
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.player, 1);
    }
    
	public final LinearLayout container;
	public long dirtyFlags;
	
	public ContainerBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, idToIndex));
	}

	// Takes the views mapped from root: [0] the root layout, [1] the child layout.
	private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] views)
	{
		super(bindingComponent, root, 0, (LinearLayout)views[1]);
		container = (LinearLayout)views[0];
		container.setTag(null);

		// Every bit stays set until invalidateAll runs, which narrows the flags to 0x1.
		dirtyFlags = 0xffffffffffffffffL;
		// Tags the root view so this binding can be found from it.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}
    	
	@Override
	public void invalidateAll()
	{
		// Every access to dirtyFlags holds this object's lock, so hasPendingBindings sees the writes made by invalidateAll and
		// executeBindings.
		synchronized (this)
		{
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			return (dirtyFlags != 0);
		}
	}
	@Override
	public void executeBindings()
	{
		synchronized (this)
		{
			dirtyFlags = 0x0L;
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
}
