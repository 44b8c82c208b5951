package com.obrodex.tuzhuanzhuan;

/**
 * Splits the space between grid columns so that every cell keeps the same width: space between two
 * columns, edge at the outer sides of the first and last column.
 */
public class SpacingCalculator {
    public final int space;
    public final int edge;

    public SpacingCalculator(int space, int edge) {
        this.space = space;
        this.edge = edge;
    }

    /** Returns the left and right insets of the item at dataIndex in a grid of spanCount columns. */
    public int[] calculate(int dataIndex, int spanCount) {
        int column = dataIndex % spanCount;
        // each cell gives up the same total: (2 * edge + (spanCount - 1) * space) / spanCount
        int perCell = (2 * edge + (spanCount - 1) * space) / spanCount;
        int left = edge + column * (space - perCell);
        return new int[]{left, perCell - left};
    }
}
