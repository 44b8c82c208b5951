package com.obrodex.tuzhuanzhuan;

@FunctionalInterface
public interface OnSubscribeAction<T> {
    /**
     * Pushes values through emitter and may throw any Throwable, including checked ones.
     */
    void subscribe(Emitter<T> emitter) throws Throwable;
}
