package com.obrodex.tuzhuanzhuan;

/**
 * GridSpanHelper under the name GridDividerItemDecoration2 gives it: the same two values, the divider size (the
 * decoration's row gap) and the spacing between columns, as GridDividerItemDecoration hands GridSpanHelper
 * (dividerSize, dividerSpace).
 */
public class SpacingCalculator extends GridSpanHelper {

    public SpacingCalculator(int dividerSize, int spacing) {
        super(dividerSize, spacing);
    }

    /** Returns the left and right insets of the item at dataIndex in a grid of spanCount columns. */
    public int[] calculate(int dataIndex, int spanCount) {
        return getOffsets(dataIndex, spanCount);
    }
}
