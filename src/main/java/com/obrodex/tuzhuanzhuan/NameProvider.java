/*
 * Single-method contract that produces a name string from an Android Context.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.Context;

public interface NameProvider {
    String resolveName(Context context);
}
