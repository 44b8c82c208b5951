/*
 * Declares an interface with no methods, serving only as a type tag.
 */
package com.obrodex.tuzhuanzhuan;

public interface PlainMarker {}
