/*
 * Holds typed references to the four child views of the ID-photo overlay so callers reach them
 * directly. The subclass casts those views out of its mapped view array and passes them up through
 * the constructor.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base type of the ID-photo camera overlay's binding (impl: IdPhotoBindingImpl). */
public abstract class IdPhotoBinding extends ViewDataBinding {
    public final ImageView ivMask;
    public final ImageView ivWeddingMsk;
    public final RelativeLayout rvOptions;
    public final RecyclerView rvPhotos;

    public IdPhotoBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivMask,
            ImageView ivWeddingMsk,
            RelativeLayout rvOptions,
            RecyclerView rvPhotos) {
        // A localFieldCount of 0, as the subclass passes, means no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.ivMask = ivMask;
        this.ivWeddingMsk = ivWeddingMsk;
        this.rvOptions = rvOptions;
        this.rvPhotos = rvPhotos;
    }
}
