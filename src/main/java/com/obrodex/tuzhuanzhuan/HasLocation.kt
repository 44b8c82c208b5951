/*
 * Lets an object report its ItemLocation, which may be null.
 */
package com.obrodex.tuzhuanzhuan

public interface HasLocation {
    public fun getLocation(): ItemLocation?
}
