/*
 * Declares a final class that implements PolyClipper and adds no members.
 */
package com.obrodex.tuzhuanzhuan;

public final class ClipperImpl implements PolyClipper
{
}
