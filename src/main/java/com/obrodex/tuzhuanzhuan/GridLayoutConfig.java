/*
 * Holds public mutable fields only, with Java's zero defaults and no logic or validation of its
 * own.
 */
package com.obrodex.tuzhuanzhuan;

public class GridLayoutConfig {

    public int count;

    public int spacing;

    public int spanCount;

    public int orientation;

    public boolean reverseLayout;

    public int columns;

    public int gravity;

    public int padding;

    public int topPadding;

    public boolean clipToPadding;

    public int[] offsets;
}
