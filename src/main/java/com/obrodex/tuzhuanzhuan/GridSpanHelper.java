package com.obrodex.tuzhuanzhuan;

/**
 * Splits the spacing between the columns of a grid of spanCount columns so every cell gets the same width.
 */
public class GridSpanHelper {
    public final int spanCount;
    public final int spacing;

    public GridSpanHelper(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    /** the left and right offsets of the item at position */
    public int[] getOffsets(int position, int spanCount) {
        int column = position % spanCount;
        return new int[]{column * spacing / spanCount, spacing - (column + 1) * spacing / spanCount};
    }
}
