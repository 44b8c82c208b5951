/*
 * Empty interface with no members; implementing it adds no methods or state.
 */
package com.obrodex.tuzhuanzhuan;

public interface Marker6 {}
