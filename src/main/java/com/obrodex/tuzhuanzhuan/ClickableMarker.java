/*
 * Empty marker interface: it declares no methods and adds no behavior.
 */
package com.obrodex.tuzhuanzhuan;

public interface ClickableMarker {
}
