/*
 * Keeps the folder list's RecyclerView of the album pop binding as a public final field, set once
 * by the constructor.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding base of album_pop (AlbumPop, the album's folder list). */
public abstract class AlbumPopBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public AlbumPopBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
