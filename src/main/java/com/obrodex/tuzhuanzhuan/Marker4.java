/*
 * Declares an interface with no members, so implementing it adds no behavior.
 */
package com.obrodex.tuzhuanzhuan;

public interface Marker4
{
}
