package com.obrodex.tuzhuanzhuan;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.Objects;

/**
 * A {@link ContextWrapper} which redirects {@link Context#getSystemService(String)
 * #LAYOUT_INFLATER_SERVICE} to the given LayoutInflater.
 */
public final class LayoutInflaterContextWrapper extends ContextWrapper {
    /**
     * Created on the first inflater request and returned on every later one.
     */
    public LayoutInflater cachedInflater;
    public LayoutInflater baseInflater;

    /** Create a ContextWrapper with a base Context and a {@link Fragment} instance. */
    public LayoutInflaterContextWrapper(@NonNull Context base, @NonNull Fragment fragment) {
        super(Objects.requireNonNull(base));
        // Without a given inflater, the base context's inflater is fetched on first use.
        this.baseInflater = null;
        // The fragment is only null-checked and is not kept.
        Objects.requireNonNull(fragment);
    }

    /** Create a ContextWrapper with a base {@link LayoutInflater} and a {@link Fragment}
     * instance. */
    public LayoutInflaterContextWrapper(@NonNull LayoutInflater baseInflater, @NonNull Fragment fragment) {
        super(requireContext(baseInflater));
        this.baseInflater = baseInflater;
        Objects.requireNonNull(fragment);
    }

    private static Context requireContext(LayoutInflater baseInflater) {
        Objects.requireNonNull(baseInflater);
        Context context = baseInflater.getContext();
        Objects.requireNonNull(context);
        return context;
    }

    @Override
    public Object getSystemService(String name) {
        // All other services come straight from the base context.
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (cachedInflater == null) {
            if (baseInflater == null) {
                baseInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            }
            // Cloning into this wrapper makes inflated views receive it as their context.
            cachedInflater = baseInflater.cloneInContext(this);
        }
        return cachedInflater;
    }
}
