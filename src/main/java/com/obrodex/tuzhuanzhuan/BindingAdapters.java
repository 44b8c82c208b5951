package com.obrodex.tuzhuanzhuan;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** Binding adapter the bindings call for click attributes: a click runs the bound action. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void bindClick(View view, Function0<?> action) {
        view.setOnClickListener(action == null ? null : v -> action.invoke());
    }
}
