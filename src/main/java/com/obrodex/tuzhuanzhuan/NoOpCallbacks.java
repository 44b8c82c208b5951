/*
 * Holds accept, which takes a CallbackRegistry.Callback and does nothing with it.
 */
package com.obrodex.tuzhuanzhuan;

public final class NoOpCallbacks {
    public static void accept(CallbackRegistry.Callback value) {
    }


}
