/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package com.obrodex.tuzhuanzhuan;

public interface Tagged2 {


}
