/*
 * Empty interface declaring no methods, usable only as a type marker.
 */
package com.obrodex.tuzhuanzhuan;

public interface Marker5 {
}
