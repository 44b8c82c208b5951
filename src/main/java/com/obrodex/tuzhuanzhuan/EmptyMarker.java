/*
 * Declares no members, so implementing it adds only a type.
 */
package com.obrodex.tuzhuanzhuan;

public interface EmptyMarker {
}
