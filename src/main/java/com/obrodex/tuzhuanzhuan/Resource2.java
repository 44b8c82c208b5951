/*
 * Declares a typed resource wrapper exposing its class, value, size and recycling.
 */
package com.obrodex.tuzhuanzhuan;

public interface Resource2<Z> {
    Class<Z> getResourceClass();

    Z get();

    int getSize();

    void recycle();
}
