/*
 * Marker interface that adds nothing to what BindingContract declares.
 */
package com.obrodex.tuzhuanzhuan;

public interface BindingMarker extends BindingContract {

}
