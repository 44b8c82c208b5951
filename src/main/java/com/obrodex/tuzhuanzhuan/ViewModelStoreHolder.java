/*
 * Abstract holder whose factory wraps a lifecycle owner, together with that owner's ViewModel
 * store, in a LifecycleViewModelStore. Subclasses implement dump.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class ViewModelStoreHolder {

    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    public static <T extends LifecycleOwner & ViewModelStoreOwner> ViewModelStoreHolder createFor(T owner) {
        return new LifecycleViewModelStore(owner, owner.getViewModelStore());
    }
}
