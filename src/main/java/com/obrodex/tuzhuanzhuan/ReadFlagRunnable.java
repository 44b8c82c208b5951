/*
 * Shared singleton Runnable whose run only copies FlagHolder.flag into a local.
 */
package com.obrodex.tuzhuanzhuan;

public final class ReadFlagRunnable implements Runnable {
    public static final ReadFlagRunnable INSTANCE = new ReadFlagRunnable();

    @Override
    public final void run() {
        int flag = FlagHolder.flag;
    }
}
