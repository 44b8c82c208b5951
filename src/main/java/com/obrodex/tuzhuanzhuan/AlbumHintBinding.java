/*
 * Binds a layout made of a relative-layout root, a linear layout, a Lottie animation view and a
 * text view, handing the three child views to AbstractBinding. The layout declares no variables,
 * so a rebind only clears the dirty flag. Construction marks the binding dirty and requests a
 * rebind.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public class AlbumHintBinding extends AbstractBinding {
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rootLayout;
    public long mDirtyFlags;

    public AlbumHintBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots are mapped: slot 0 is the root, and slots 1 to 3 come from the ids in
        // sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private AlbumHintBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LottieAnimationView)bindings[2], (LinearLayout)bindings[1], (TextView)bindings[3]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clearing the root's tag and storing the binding under the dataBinding id lets the
        // binding be found from its view.
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){return this.mDirtyFlags != 0L;}
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this){this.mDirtyFlags = 0L;}
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its index in the bindings array, so these values must match the casts in
        // the constructor.
        sViewsWithIds.put(com.obrodex.album.R.id.ll_albumHint, 1);
        sViewsWithIds.put(com.obrodex.album.R.id.lav_album, 2);
        sViewsWithIds.put(com.obrodex.album.R.id.sure_albumHint, 3);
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
