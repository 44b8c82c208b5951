package com.obrodex.tuzhuanzhuan

/**
 * A function with specified arity.
 */
interface ArityFunction<out R> : Function<R> {
    /**
     * Return the arity (the number of parameters) of the function.
     */
    public val arity: Int
}
