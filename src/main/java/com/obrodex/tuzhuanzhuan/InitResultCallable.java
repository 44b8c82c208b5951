/*
 * Singleton callable whose call returns the MAIN value held in MainThreadScheduler.Holder.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.concurrent.Callable;

public final class InitResultCallable implements Callable {
    public static final  InitResultCallable INSTANCE = new  InitResultCallable();

    @Override
    public final  Object call() {
        return MainThreadScheduler.Holder.MAIN ;
    }
}
